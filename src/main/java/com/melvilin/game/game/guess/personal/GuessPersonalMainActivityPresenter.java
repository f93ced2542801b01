/*
 * Hosts the personal guess flow, swapping a person, guessing or result fragment into one container
 * by state, each with its own title. Guess info is loaded through GuessManager, with this activity
 * as callback, when the network connects or an online retry is asked for. onRateLoaded then
 * switches to the person state and hands the response to the new fragment. Server error codes
 * become toasts and, for two codes, open other screens; a successful return from the circuit
 * screen reloads the data while a user is logged in.
 */
package com.melvilin.game.game.guess.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;

import com.umeng.socialize.UMShareAPI;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.game.guess.GuessManager;
import com.melvilin.game.game.guess.GuessRuleActivityPresenter;
import com.melvilin.game.game.guess.GuesscCrcuitActivityPresenter;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.main.account.AccountManagerActivityPresenter;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class GuessPersonalMainActivityPresenter extends BaseToolbarActivityPresenter<GuessRuleDelegate> implements LoadCallback{


    private FragmentPresenter currentFragment = null;
    public static final int STATE_PERSON = 1;
    public static final int STATE_GUESSING = 2;
    public static final int STATE_RESULT = 3;
    /**
     * -1 until switchState is first called; after that it holds the last state passed in, even an
     * unknown one.
     */
    private int currentState = -1;

    /**
     * Marks the circuit-screen launch in handleErrorCode so onActivityResult can reload after it.
     */
    private final int guessRequestCode = 2003;


    @Override
    protected Class<GuessRuleDelegate> getViewClass() {
        return GuessRuleDelegate.class;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the rule screen; every item, this one included, still goes on to the base
            // handling.
            case R.id.menu_action_guess_rule:
                startActivity(new Intent(this, GuessRuleActivityPresenter.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        super.initViews();
        String fromStr = getIntent().getStringExtra("from");
        // The caller's "from" extra, when present and non-empty, becomes the navigation text.
        if(!TextUtils.isEmpty(fromStr)) {
            viewDelegate.setNavigationText(fromStr);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity instead of popping the fragment back stack that
        // showFragment fills.
        finish();
    }

    public void showFragment(Fragment fragment) {
        // the fragment's simple class name serves as its tag and back stack name
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.guess_person_body_fl, fragment,fragment.getClass().getSimpleName());
        // Every switch adds a back-stack entry and replaces whatever fragment was in the
        // container.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Each valid state builds a fresh fragment, so nothing a previous fragment held carries over;
     * an unknown state leaves currentFragment as it was.
     */
    public void switchState(int state) {
        currentState = state;
        switch (state) {
            case STATE_PERSON:
                viewDelegate.setTitleRes(R.string.guess_person_title);
                currentFragment = new GuessPersonFragmentPresenter();
                break;
            case STATE_GUESSING:
                viewDelegate.setTitleRes(R.string.guess_guessing_title);
                currentFragment = new GuessingFragmentPresenter();
                break;
            case STATE_RESULT:
                viewDelegate.setTitleRes(R.string.guess_result_title);
                currentFragment = new GuessResultFragmentPresenter();
                break;
            default:
                break;
        }

        // Before any valid state has been chosen, currentFragment is null and nothing is shown.
        if(currentFragment != null) {
            showFragment(currentFragment);
        }

    }

    @Override
    public void onNetConnected() {
        GuessManager.getInstance().loadGuessInfo(this, "");
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        // A retry while online loads the same way as a fresh connection; offline events and
        // offline retries do nothing.
        GuessManager.getInstance().loadGuessInfo(this, "");
    }

    @Override
    public void onRetryOffline() {

    }


    public void showMessage(String msg) {
        viewDelegate.showToast(msg);
    }

    public void handleErrorCode(int code) {
        // Code 20015 opens the circuit screen for a result, and code 20054 opens account
        // management with an extra toast; for example, 20054 shows two toasts, that one and the
        // mapped message.
        if (20015 == code) {
            Intent intent = new Intent(this, GuesscCrcuitActivityPresenter.class);
            intent.putExtra("from", getString(R.string.account_account_title));
            startActivityForResult(intent, guessRequestCode);
        } else if (20054 == code) {
            Intent intent = new Intent(this, AccountManagerActivityPresenter.class);
            intent.putExtra("from", "竞猜");
            startActivity(intent);
            viewDelegate.showToast("请先解除绑定并重新绑定30级的游戏账号!");
        }
        // Runs for every code, so the two handled codes also get their mapped message.
        viewDelegate.showToast(ResponseMessages.getMessage(code));
    }

    public void onRateLoaded(BaseResponse<GuessRateInfoRespBean> response) {
        // switchState creates the fragment and commits its transaction, which runs asynchronously,
        // so the response reaches the new fragment before that transaction has executed.
        switchState(GuessPersonalMainActivityPresenter.STATE_PERSON);
        ((GuessPersonFragmentPresenter) currentFragment).onRateInfoLoaded(response);
    }


    public void stopSocketService() {
        // Only switches the view to its content; hideLoading does the same.
        viewDelegate.showContent();
    }


    public void hideLoading() {
        viewDelegate.showContent();
    }

    public void showLoading() {
        viewDelegate.showLoading();
    }

    public void showToast(String msg) {
        viewDelegate.showToast(msg);
    }

    public void showLoadError() {
        viewDelegate.showNoNet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result goes nowhere, the share SDK
        // included.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case guessRequestCode:
                    refreshIfLoggedIn();
                    break;
                default:
                    // other results are handed to the share SDK
                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }

    }

    /**
     * Reloads only while a user is logged in; otherwise the shown data stays.
     */
    private void refreshIfLoggedIn() {
        if(UserPrefs.getSessionFlag()) {
            GuessManager.getInstance().loadGuessInfo(this, "");
        }
    }
}

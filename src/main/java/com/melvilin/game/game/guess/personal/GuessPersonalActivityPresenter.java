/*
 * Runs the personal bet screen as an activity. The typed amount sets betGold and the shown profit.
 * The confirm button either posts the bet or moves to GuessingActivityPresenter, and
 * onRateInfoLoaded updates the rate used for the profit. A first-entry flag in shared preferences
 * can hold the back button until the rule dialog is confirmed. The from extra is shown as
 * navigation text and passed to the next screen, and network callbacks reload guess info through
 * GuessManager.
 */
package com.melvilin.game.game.guess.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.a.a.b_2;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.game.guess.GuessManager;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.util.SharedPrefsUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.PersonRuleDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuessPersonalActivityPresenter extends BaseToolbarActivityPresenter<GuessPersonalFragment> implements LoadCallback, GuessPersonalListener, PersonRuleDialog.PersonRuleListener {
    private final int requestCode = 1000;
    public static final String IS_BET_STR = "isBetStr";
    /**
     * Used until a successful rate reply replaces it; at 3.69, typing 2000 shows a profit of 7380.
     */
    double rate = 3.69;
    /**
     * While false, onBackPressed does nothing; only onConfirm sets it back to true.
     */
    private boolean canExit = true;
    private int betGold = 0;
    private int mode = 4;
    private int betType = 0;
    private String from = "";


    @Override
    protected Class<GuessPersonalFragment> getViewClass() {
        return GuessPersonalFragment.class;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Arriving through a new intent always turns betting back on.
        viewDelegate.setBetEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // from is read before super.onCreate, so it is already set whenever initViews, which reads
        // it, runs.
        from = getIntent().getStringExtra("from");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new GuessPersonalClickListener(this), R.id.guess_confirm_btn);
        viewDelegate.getGoldEdit().addTextChangedListener(new BetTextWatcher());
        viewDelegate.setListener(this);

        // A null or empty from keeps the default navigation text.
        if (!TextUtils.isEmpty(from)) {
            viewDelegate.setNavigationText(from);
        }

    }

    private void stopSocketService() {
        // The preference defaults to true, so until onConfirm stores false, the first-entry dialog
        // is shown and back is blocked.
        boolean isFirst = (boolean) SharedPrefsUtil.getValue("guess_personal_frist_in", true);
        if (isFirst) {
            canExit = false;
            viewDelegate.guessDialog(this);
        }
    }


    final void onBetButtonClick() {
        // Only the guess_person_bet text posts a bet; any other text opens the guessing screen.
        boolean b = getString(R.string.guess_person_bet)
                .equals(viewDelegate.getConfirmButton().getText().toString().trim());
        if (b) {
            submitBet();
        } else {
            onBetDisabled();
        }
    }

    private void submitBet() {
        // Only a positive amount and a live network are checked here; the amount is posted as
        // typed.
        if (betGold <= 0) {
            viewDelegate.showToastRes(R.string.personal_gold_zero_tips);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(GuessPersonalActivityPresenter.this)) {
            viewDelegate.showToastRes(R.string.net_not_net_tips);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", "" + GuessPrefs.getSelectGameId());
        params.put("type", "" + betType);
        params.put("mode", "" + mode);
        params.put("betGold", "" + betGold);
        com.a.a.j.j request = b_2.b(ApiUrls.START_QUIZ_URL)
                .a((Object) ApiUrls.START_QUIZ_URL);
        request.a(params, new boolean[0]);
        request.b(new GuessPersonalBetResponseCallback(this));
    }

    private void onBetDisabled() {
        startGuessingActivity();
    }

    /**
     * Passes from along, starts the guessing screen for a result with request code 1000, then
     * finishes this one.
     */
    final void startGuessingActivity() {
        Intent intent = new Intent(GuessPersonalActivityPresenter.this, GuessingActivityPresenter.class);
        intent.putExtra("from", from);
        startActivityForResult(intent, requestCode);
        finish();
    }

    public void loadRateInfo(int gameId) {
        // The gameId argument is sent as type, and the selected game id is sent as gameId.
        String rateUrl = ApiUrls.RATE_INFO_URL + "?type=" + gameId + "&gameId" + "=" + GuessPrefs.getSelectGameId();
        com.a.a.j.f request = b_2.a(rateUrl)
                .a(ApiUrls.RATE_INFO_URL);
        request.b(new GuessPersonalRateResponseCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (canExit) {
            super.onBackPressed();
        }
    }

    @Override
    public void onContentRead() {

    }

    /**
     * Clears the back-button block and records the first entry as done, so stopSocketService skips
     * the dialog from then on.
     */
    @Override
    public void onConfirm() {
        canExit = true;
        SharedPrefsUtil.putValue("guess_personal_frist_in", false);
    }

    @Override
    public void setGuessMode(int mode) {
        betType = mode;
    }

    @Override
    public void setGameMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onRuleConfirmed() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", "" + UserPrefs.getUserId());
        com.a.a.j.j request = b_2.b(ApiUrls.SET_NEED_READ_QUIZ_DESC_URL)
                .a((Object) ApiUrls.SET_NEED_READ_QUIZ_DESC_URL);
        request.a(params, new boolean[0]);
        request.b(new GuessPersonalQuizReadResponseCallback(GuessPersonalActivityPresenter.this));
    }


    /**
     * Connecting and retrying online both reload guess info for this screen with the same from.
     */
    @Override
    public void onNetConnected() {
        GuessManager.getInstance().loadGuessInfo(this, from);
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        GuessManager.getInstance().loadGuessInfo(this, from);
    }

    @Override
    public void onRetryOffline() {

    }

    public void onRateInfoLoaded(BaseResponse<GuessRateInfoRespBean> baseResponse) {
        // A null reply shows the no-network state. Otherwise a 200 reply with a body sets
        // SessionCache.guessRateInfo and rate, other replies toast their code's message, and
        // showRateInfo gets t, which may be null.
        if (baseResponse == null) {
            viewDelegate.showNoNet();
        } else {
            if (baseResponse.code == 200 && baseResponse.t != null) {
                SessionCache.guessRateInfo = baseResponse.t;
                rate = SessionCache.guessRateInfo.rate;
            } else {
                viewDelegate.showToast(ResponseMessages.getMessage(baseResponse.code + ""));
            }
            viewDelegate.showRateInfo(baseResponse.t);
        }
    }

    public void showToast(String message) {
        viewDelegate.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data changes bet enablement, read from IS_BET_STR with a default of
        // false.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isBet = data.getBooleanExtra(IS_BET_STR, false);
            viewDelegate.setBetEnabled(isBet);
        }
    }

    class BetTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int amount;
            String edit = editable.toString();
            // betGold resets first, so empty or unparsable text leaves it at 0, and submitBet then
            // shows the zero tip.
            betGold = 0;
            if (!TextUtils.isEmpty(edit)) {
                // There is no upper cap here. Text beyond the int range leaves betGold at
                // zero.
                try {
                    amount = Integer.parseInt(editable.toString());
                } catch (NumberFormatException e) {
                    ((GuessPersonalFragment) viewDelegate).showProfit(0);
                    return;
                }
                betGold = amount;
                amount = (int) (amount * rate);
                // Leading zeros are dropped: 007 parses to 7 and the text is rewritten to 7. That
                // setText runs this watcher again with the clean text.
                if ((edit.length() > ("" + betGold).length())) {
                    ((GuessPersonalFragment) viewDelegate).getGoldEdit().setText(betGold + "");
                    ((GuessPersonalFragment) viewDelegate).getGoldEdit().setSelection((betGold + "").length());
                }
            } else {
                amount = 0;
            }
            ((GuessPersonalFragment) viewDelegate).showProfit(amount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same URL object given to .a when the bet request was built.
        b_2.a().a((Object) ApiUrls.START_QUIZ_URL);
    }
}

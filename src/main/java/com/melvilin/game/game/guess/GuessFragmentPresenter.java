/*
 * Presenter for the guess tab. initViews sends clicks on the current-game label and the four entry
 * rows to GuessClickListener, shows the default game, asks GuessManager for the regulation and
 * registers GuessLoginReceiver. Each click first sends users without a session to login. Signed-in
 * users get the game chooser popup, the personal, friend or record screens, or a not-finished
 * toast. onDestroy unregisters the receiver and passes each of GuessManager's three request URLs
 * to com.a.a.b_2.
 */
package com.melvilin.game.game.guess;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.game.guess.friend.GuessFriendActivityPresenter;
import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.game.guess.record.GuessRecordActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.GameListRespBean;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.PopupHelper;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuessFragmentPresenter extends FragmentPresenter<GuessFragment> implements LazyFragmentPagerAdapter.a_2 {

    /**
     * Position of the chosen game in getGameList. It is passed to the popup as its initial
     * selection and updated by GuessGameSelectCallback.
     */
    int selectedIndex = 0;
    /**
     * Default until the user picks a game; initViews writes its toString into the label.
     */
    GameListRespBean selectedGame = new GameListRespBean(1, "英雄联盟");
    /**
     * Built on first use by getGameList and reused after that.
     */
    private List<GameListRespBean> gameList;
    /**
     * Registered in initViews for the login and register broadcasts, and unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver = new GuessLoginReceiver(this);

    @Override
    protected Class<GuessFragment> getViewClass() {
        return GuessFragment.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new GuessClickListener(), R.id.game_guess_current_game_tv, R.id.game_guess_person_rl,
                R.id.game_guess_friend_rl, R.id.game_guess_game_rl, R.id.game_guess_record_rl);
        viewDelegate.getCurrentGameText().setText(selectedGame.toString());
        // GuessManager skips the request when the regulation is already loaded or the session flag
        // is off, so calling it on every initViews sends at most one extra request.
        GuessManager.getInstance().loadRegulation();
        registerReceiver(loginReceiver, new String[]{"login_user_login", "login_user_register"});
    }

    private void showNotFinishedToast(View v) {
        viewDelegate.showToastRes(R.string.module_not_finish);

    }

    private void openRecord(View v) {
        startGuessActivity(GuessRecordActivityPresenter.class);
    }

    private void openFriend(View v) {
        Intent intent = new Intent(getActivity(), GuessFriendActivityPresenter.class);
        startActivity(intent);
    }

    private void openPersonal(View v) {
        startGuessActivity(GuessPersonalMainActivityPresenter.class);
    }

    /**
     * Adds the extras the guess screens read: this class's simple name as fromClass and the guess
     * title as from. openFriend starts its screen without them.
     */
    private void startGuessActivity(Class clz) {
        Intent intent = new Intent(getActivity(), clz);
        intent.putExtra("fromClass", GuessFragmentPresenter.class.getSimpleName());
        intent.putExtra("from", getString(R.string.guess_guess_text));
        startActivity(intent);

    }

    private void showGameChooser(View v) {
        PopupHelper.showGridPopup(getActivity(), viewDelegate.getCurrentGameText(), getGameList(), selectedIndex,
                new GuessGameSelectCallback(this));
    }

    /**
     * Fills the list once with a single entry that matches the default selectedGame, so index 0
     * corresponds to the initial selection.
     */
    public List<GameListRespBean> getGameList() {
        if (gameList != null) {
            return gameList;
        }
        gameList = new ArrayList<>();
        gameList.add(new GameListRespBean(1, "英雄联盟"));
        return gameList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterActionReceiver(loginReceiver);
        // These are the same URL constants that GuessManager passes to .a(...) when it issues its
        // quiz info, regulation and rate requests.
        com.a.a.b_2.a().a((Object) ApiUrls.QUIZ_INFO_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.QUIZ_REGULATION_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.RATE_INFO_URL);
    }

    class GuessClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The login check comes before the switch, so no item is handled without a session.
            if (!UserPrefs.getSessionFlag()) {
                LoginNavigator.startLoginActivity(getActivity(), getString(R.string.guess_guess_text));
                return;
            }
            switch (v.getId()) {
                case R.id.game_guess_current_game_tv:
                    showGameChooser(v);
                    break;
                case R.id.game_guess_person_rl:
                    openPersonal(v);
                    break;
                case R.id.game_guess_friend_rl:
                    openFriend(v);
                    break;
                case R.id.game_guess_game_rl:
                    showNotFinishedToast(v);
                    break;
                case R.id.game_guess_record_rl:
                    openRecord(v);
                    break;
            }
        }
    }
}

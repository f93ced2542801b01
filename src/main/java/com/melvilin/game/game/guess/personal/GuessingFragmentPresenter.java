/*
 * Fragment form of the running-quiz screen, used inside the GuessPersonalMainActivityPresenter
 * host. It takes the quiz from SessionCache.guessInfo when cached and otherwise builds a quiz-info
 * request. Result requests go to the END_QUIZ URL with reqVersion 1 through two different callback
 * classes, and give-up goes to the CANCEL_QUIZ URL with reqVersion 2. Once the settlement is
 * cached, onResultLoaded asks the host to switch to the result state, and the countdown stops on
 * destroy.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuessingFragmentPresenter extends FragmentPresenter<GuessingFragmentDelegate> {

    /**
     * Assigned at the end of initViews, after any quiz-info request is built; onResultLoaded needs
     * it set.
     */
    GuessPersonalMainActivityPresenter parentPresenter;
    /**
     * -1 until taken from the cached guess info; sent as text, so "-1" goes out when the quiz is
     * unknown.
     */
    long quizId = -1l;
    /**
     * Takes the game mode once the wallet is refreshed; unset, the mode stays.
     */
    GuessPersonalListener statusView;

    @Override
    protected Class<GuessingFragmentDelegate> getViewClass() {
        return GuessingFragmentDelegate.class;
    }


    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new GuessingFragmentClickListener(this), R.id.guess_guessing_result_btn, R.id.guess_guessing_giveup_btn, R.id.personal_guessing_cloud_container);
        // Unlike the activity version, this checks the cache for null instead of relying on the
        // caller.
        if(SessionCache.guessInfo != null) {
            viewDelegate.showGuessInfo(SessionCache.guessInfo);
            quizId = SessionCache.guessInfo.id;
        } else {
            fetchStatus(0);
        }
        parentPresenter = (GuessPersonalMainActivityPresenter)getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The cloud container is hidden only when the fragment becomes hidden and the guessing
        // cloud flag is set.
        if (hidden && UserPrefs.isGuessingCloudzStarted()) {
            viewDelegate.hideCloudContainer();
        }
        super.onHiddenChanged(hidden);
    }

    public void fetchStatus(int type) {
        final long startTime = System.currentTimeMillis();
        // Same URL as in GuessingActivityPresenter.fetchStatus, so type 0 and game id 7 gives
        // QUIZ_INFO_URL?type=0&gameId=7, but GuessInfoFragmentCallback gets the answer.
        com.a.a.b_2.a(ApiUrls.QUIZ_INFO_URL + "?type=" + type + "&gameId=" + GuessPrefs.getSelectGameId()).a(ApiUrls.QUIZ_INFO_URL).b(new GuessInfoFragmentCallback(this, startTime));
    }


    final void reloadQuiz() {
        loadQuiz();
    }

    public void loadQuiz() {
        // Insertion order is gameId, type, quizId, reqVersion.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", GuessPrefs.getSelectGameId() + "");
        params.put("type", "0");
        params.put("quizId", quizId + "");
        params.put("reqVersion", "1");

        // the Object cast selects the tag overload, the empty flag array the params overload
        com.a.a.b_2.b(ApiUrls.END_QUIZ_URL).a((Object) ApiUrls.END_QUIZ_URL)
                .a(params, new boolean[0]).b(new GuessEndFragmentCallback(this));
    }

    final void confirmGuess() {
        // Same params and URL as loadQuiz; only the callback class differs.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", GuessPrefs.getSelectGameId() + "");
        params.put("type", "0");
        params.put("quizId", quizId + "");
        params.put("reqVersion", "1");

        com.a.a.b_2.b(ApiUrls.END_QUIZ_URL).a((Object) ApiUrls.END_QUIZ_URL)
                .a(params, new boolean[0]).b(new GuessEndResponseCallback(this));
    }

    final void loadUserInfo() {

        // The user id goes in the query, so userId=42 follows GET_USER_WEALTH_URL;
        // UserWealthResponseCallback gets the answer.
        com.a.a.b_2.a(ApiUrls.GET_USER_WEALTH_URL + "?userId="+ UserPrefs.getUserId()).a(ApiUrls.GET_USER_WEALTH_URL).b(new UserWealthResponseCallback(this));

    }


    /**
     * Called by GuessEndFragmentCallback once the settlement is cached: the host switches to the
     * result state.
     */
    final void onResultLoaded() {
        parentPresenter.switchState(GuessPersonalMainActivityPresenter.STATE_RESULT);
    }

    /**
     * Confirming the result-failure dialog closes the guess screen.
     */
    final void closeGuess() {
        getActivity().finish();
    }

    final void confirmGiveUp() {
        viewDelegate.showGiveUpDialog(new GuessingPresenterDialogListener(this));
    }

    final void giveUpQuiz() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", GuessPrefs.getSelectGameId() + "");
        params.put("type", "0");
        params.put("quizId", quizId + "");
        // reqVersion is 2 here, against 1 in the result requests.
        params.put("reqVersion", "2");

        com.a.a.b_2.b(ApiUrls.CANCEL_QUIZ_URL).a((Object) ApiUrls.CANCEL_QUIZ_URL).a(params, new boolean[0])
                .b(new CancelBetResponseCallback(this));
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before the base teardown runs.
        viewDelegate.stopCountdown();

        super.onDestroy();
    }


}

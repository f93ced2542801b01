/*
 * Shows a running personal quiz in its own activity and lets the player ask for the result or give
 * up. When started from GuessFragmentPresenter it takes the quiz from SessionCache.guessInfo;
 * otherwise it builds a quiz-info request for type 0. The result and give-up requests send the
 * selected game id, type 0 and quizId, each with its own callback class. onDestroy passes all
 * three endpoint URLs, the same values given to those requests, to one library call.
 */
package com.melvilin.game.game.guess.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.game.guess.GuessFragmentPresenter;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.GuessPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuessingActivityPresenter extends BaseToolbarActivityPresenter<GuessingActivityDelegate> {


    private final int resultRequestCode = 1001;
    /**
     * -1 until a quiz is known; it is sent as text, so an unknown quiz goes out as "-1".
     */
    long quizId = -1l;
    private String fromSource ="";

    @Override
    protected Class<GuessingActivityDelegate> getViewClass() {
        return GuessingActivityDelegate.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new GuessingActivityClickListener(this), R.id.guess_guessing_result_btn, R.id.guess_guessing_giveup_btn, R.id.personal_guessing_cloud_container);
        String fromClz = getIntent().getStringExtra("fromClass");
        fromSource = getIntent().getStringExtra("from");
        if(GuessFragmentPresenter.class.getSimpleName().equals(fromClz)) {
            // This branch reads SessionCache.guessInfo directly, so whoever opens this screen from
            // GuessFragmentPresenter must have set it.
            viewDelegate.showGuessInfo(SessionCache.guessInfo);
            quizId = SessionCache.guessInfo.id;
        } else {
            fetchStatus(0);
        }

        // fromSource is null when the extra is absent; TextUtils.isEmpty treats that as empty.
        if(!TextUtils.isEmpty(fromSource)) {
            viewDelegate.setNavigationText(fromSource);
        }

    }

    public void fetchStatus(int type) {
        // The URL carries type and the selected game id, so type 0 with game id 7 gives
        // QUIZ_INFO_URL?type=0&gameId=7; the start time goes to GuessInfoCallback.
        final long startTime = System.currentTimeMillis();
        com.a.a.b_2.a(ApiUrls.QUIZ_INFO_URL + "?type=" + type + "&gameId=" + GuessPrefs.getSelectGameId()).a(ApiUrls.QUIZ_INFO_URL).b(new GuessInfoCallback(this, startTime));
    }

    final void refreshQuiz() {
        requestResult();
    }

    public void requestResult() {
        // LinkedHashMap keeps the params in insertion order: gameId, type, quizId.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", GuessPrefs.getSelectGameId() + "");
        params.put("type", "0");
        params.put("quizId", quizId + "");
        // the Object cast selects the tag overload, the empty flag array the params overload
        com.a.a.b_2.b(ApiUrls.END_QUIZ_URL).a((Object) ApiUrls.END_QUIZ_URL).a(params, new boolean[0]).b(new GuessEndCallback(this));
    }


    final void onGiveUpClicked() {
        viewDelegate.showGiveUpDialog(new GiveUpListener(this));
    }

    final void cancelQuiz() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", GuessPrefs.getSelectGameId() + "");
        params.put("type", "0");
        params.put("quizId", quizId + "");
        com.a.a.b_2.b(ApiUrls.CANCEL_QUIZ_URL).a((Object) ApiUrls.CANCEL_QUIZ_URL)
                .a(params, new boolean[0]).b(new GiveUpCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case resultRequestCode:
                    // With RESULT_OK this request code needs a result intent, which is read
                    // directly; both branches end by finishing.
                    boolean isClose = data.getBooleanExtra("isClose", false);
                    if(isClose) {
                        finish();
                    } else {
                        exitPage();
                    }
                    break;
            }
        }
    }

    final void exitPage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.CANCEL_QUIZ_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.QUIZ_INFO_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.END_QUIZ_URL);
    }

    @Override
    protected void onReleaseResources() {
        viewDelegate.stopCountdown();
    }

}

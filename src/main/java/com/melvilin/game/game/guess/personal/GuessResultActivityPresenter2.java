/*
 * Fills the guess result screen from the shared SessionCache state rather than from passed-in
 * arguments. initWidget binds the views, so it has to run before bindResultData or showResult,
 * which write into them. bindResultData picks win or loss from guessEndInfo, then fills the detail
 * rows from guessInfo and guessRateInfo together.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.util.TextDrawableUtil;

public class GuessResultActivityPresenter2 extends LoadDataDelegate {

    private TextView resultText;
    private TextView getGoldText;
    private TextView guessModeText;
    private TextView betGoldText;
    private TextView oddsText;
    private TextView gameIdText;
    private TextView gameModeText;
    private TextView gameResultText;
    /**
     * Row holding the winnings; showResult shows it only for a win and removes it from the layout
     * otherwise.
     */
    private LinearLayout getGoldLayout;

    @Override
    public int getLayoutId() {
        return R.layout.guess_result_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.guess_result_title);
        setNavigationTextRes(R.string.guess_guessing_title);
        resultText = (TextView) getView(R.id.guess_result_result_tv);
        getGoldLayout = (LinearLayout) getView(R.id.guess_result_getgold_ll);
        getGoldText = (TextView) getView(R.id.guess_result_getgold_tv);
        guessModeText = (TextView) getView(R.id.guess_result_guessmode_tv);
        betGoldText = (TextView) getView(R.id.guess_result_betgold_tv);
        oddsText = (TextView) getView(R.id.guess_result_odds_tv);
        gameIdText = (TextView) getView(R.id.guess_result_gameid_tv);
        gameModeText = (TextView) getView(R.id.guess_result_gamemode_tv);
        gameResultText = (TextView) getView(R.id.guess_result_gameresult_tv);
        // The content view is shown straight away, before any data is bound, so the fields keep
        // their layout defaults until bindResultData runs.
        showContent();
    }

    public void onHidden() {
    }


    public void bindResultData() {
        // A missing guessEndInfo is shown as a loss rather than skipped.
        if (SessionCache.guessEndInfo != null) {
            showResult(SessionCache.guessEndInfo.success);
        } else {
            showResult(false);
        }
        // All detail rows need both guessInfo and guessRateInfo; if either is null, every row
        // shows the "**" placeholder instead.
        if (SessionCache.guessRateInfo != null && SessionCache.guessInfo != null) {
            guessModeText.setText(SessionCache.guessInfo.quizType == 0 ? "" : "");
            betGoldText.setText(SessionCache.guessInfo.quizGold + "");
            oddsText.setText(NumberFormatUtil.formatTwoDecimals(SessionCache.guessRateInfo.rate + ""));
            gameIdText.setText(SessionCache.guessRateInfo.gameNickName);
            gameModeText.setText(SessionCache.guessInfo.gameMode == 3 ? "" : "");
            gameResultText.setText(SessionCache.guessEndInfo != null && SessionCache.guessEndInfo.success ? "" : "");
            // The payout is stake times rate cast to int, so a fractional product is truncated: a
            // stake of 15 at rate 1.95 gives 29.25 and shows 29.
            getGoldText.setText(((int) (SessionCache.guessInfo.quizGold * SessionCache.guessRateInfo.rate)) + "");
        } else {
            guessModeText.setText("**");
            betGoldText.setText("**");
            oddsText.setText("**");
            gameIdText.setText("**");
            gameModeText.setText("**");
            gameResultText.setText("**");
            getGoldText.setText("**");
        }
    }

    /**
     * Switches the headline text, its right-hand icon and the winnings row between the success
     * look and the failure look.
     */
    public void showResult(boolean result) {
        if (result) {
            getGoldLayout.setVisibility(View.VISIBLE);
            resultText.setText(R.string.guess_result_success);
            TextDrawableUtil.setRightDrawable(resultText, R.mipmap.ic_guess_result_succes);
        } else {
            resultText.setText(R.string.guess_result_fail);
            TextDrawableUtil.setRightDrawable(resultText, R.mipmap.ic_guess_result_fail);
            getGoldLayout.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the outcome of a finished guess as honor before, gained and after, read from SessionCache
 * and UserPrefs, and turns the result panel into a shareable bitmap. initWidget binds the views,
 * asks the host activity to stop its socket service, paints the result and turns on the panel's
 * drawing cache, which buildShareBitmap relies on. The QR code container is made visible for the
 * snapshot and is hidden again by hideQrCode or hideQrCodeOnDismiss, which the share listeners
 * call.
 */
package com.melvilin.game.game.guess.personal;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.TextDrawableUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class GuessResultFragmentPresenter2 extends BaseFragment {

    private TextView resultText;
    private TextView honorAfterText;
    private TextView honorBeforeText;
    private TextView honorChangeText;
    private TextView getGoldText;
    private TextView guessModeText;
    private TextView betGoldText;
    private TextView oddsText;
    private TextView gameIdText;
    private TextView gameModeText;
    private TextView gameResultText;
    private LinearLayout getGoldLayout;
    private LinearLayout resultLayout;
    private LinearLayout qrCodeContainer;
    @Override
    public int getLayoutId() {
        return R.layout.guess_result_fragment_presenter;
    }

    /**
     * The host activity must be a GuessPersonalMainActivityPresenter, because it is cast to that
     * type to stop the socket service before the result is drawn.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        honorAfterText = (TextView) getView(R.id.guess_resulet_honor_affter_tv);
        honorBeforeText = (TextView) getView(R.id.guess_resulet_honor_befor_tv);
        honorChangeText = (TextView) getView(R.id.guess_resulet_honor_change_tv);
        qrCodeContainer = (LinearLayout) getView(R.id.qr_code_container_ll);
        resultText = (TextView) getView(R.id.guess_result_result_tv);
        getGoldLayout = (LinearLayout) getView(R.id.guess_result_getgold_ll);
        getGoldText = (TextView) getView(R.id.guess_result_getgold_tv);
        guessModeText = (TextView) getView(R.id.guess_result_guessmode_tv);
        betGoldText = (TextView) getView(R.id.guess_result_betgold_tv);
        oddsText = (TextView) getView(R.id.guess_result_odds_tv);
        gameIdText = (TextView) getView(R.id.guess_result_gameid_tv);
        gameModeText = (TextView) getView(R.id.guess_result_gamemode_tv);
        gameResultText = (TextView) getView(R.id.guess_result_gameresult_tv);
        resultLayout = (LinearLayout) getView(R.id.guess_result_result_ll);
        ((GuessPersonalMainActivityPresenter) getActivity()).stopSocketService();
        refreshResult();
        resultLayout.setDrawingCacheEnabled(true);
    }

    public void onSharePrepared() {
    }

    public void refreshResult() {
        if (SessionCache.guessEndInfo != null) {
            showResult(SessionCache.guessEndInfo.success);
        } else {
            showResult(false);
        }
        if (SessionCache.guessRateInfo != null) {
        }
    }

    /**
     * The QR code is made visible before the cache is destroyed and rebuilt, so the returned
     * bitmap includes it instead of reusing an older snapshot taken without it.
     */
    public Bitmap buildShareBitmap() {
        qrCodeContainer.setVisibility(View.VISIBLE);
        resultLayout.destroyDrawingCache();
        resultLayout.buildDrawingCache();
        return resultLayout.getDrawingCache();
    }

    /**
     * Needs SessionCache.userInfo and its wealth to be set. On a win, the before value is current
     * honor minus the honor gained, clamped at zero: honor 120 with a gain of 20 shows 100, while
     * honor 50 with a gain of 80 shows 0. On a loss, the change is +0 and before equals after.
     */
    public void showResult(boolean result) {
        if (result) {
            resultText.setText(R.string.guess_result_success);
            TextDrawableUtil.setRightDrawable(resultText, R.mipmap.ic_guess_result_succes);
            honorAfterText.setText(SessionCache.userInfo.wealth.Honor + "");
            honorChangeText.setText("+" + UserPrefs.getGuessHonor());
            honorBeforeText.setText(((SessionCache.userInfo.wealth.Honor - UserPrefs.getGuessHonor() < 0)?0:(SessionCache.userInfo.wealth.Honor - UserPrefs.getGuessHonor()))+ "");
        } else {
            honorAfterText.setText(SessionCache.userInfo.wealth.Honor + "");
            honorChangeText.setText("+" + 0);
            honorBeforeText.setText(SessionCache.userInfo.wealth.Honor + "");
            resultText.setText(R.string.guess_result_fail);
            TextDrawableUtil.setRightDrawable(resultText, R.mipmap.ic_guess_result_fail);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the container keeps its space and the panel does not
     * change size; nothing is set if it is already invisible.
     */
    public void hideQrCode() {
        if (qrCodeContainer.getVisibility() != View.INVISIBLE) {
            qrCodeContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void hideQrCodeOnDismiss() {
        if (qrCodeContainer.getVisibility() != View.INVISIBLE) {
            qrCodeContainer.setVisibility(View.INVISIBLE);
        }

    }
}

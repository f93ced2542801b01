/*
 * Drives the personal bet fragment. It loads the payout rate and keeps the bet amount in betGold,
 * taken from a preset radio button or the typed amount, then checks it against range, step and
 * balance before posting the bet. The typed-text watcher caps the input, strips leading zeros and
 * shows amount times rate as the profit. A rate reply that arrives before the view exists is
 * cached and replayed in initViews. The confirm button's text decides whether a click bets or
 * switches the host to its guessing state.
 */
package com.melvilin.game.game.guess.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.a.a.b_2;
import com.melvilin.game.R;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuessPersonFragmentPresenter extends FragmentPresenter<GuessPersonFragment> implements GuessPersonFragment.BetActionListener, GuessPersonalListener {

    public static final String IS_BET_STR = "isBetStr";

    /**
     * Stays 0.0 until a successful rate reply, so any profit shown before then is 0.
     */
    double rate = 0.0;
    /**
     * minBet and maxBet bound every bet in validateAndBet; maxBet also caps typed text in
     * BetTextWatcher.
     */
    private final int minBet = 1000;
    private final int maxBet = 7500;

    private final int minGold = 1000;
    private boolean isFirst = true;
    /**
     * Shared by the radio choice, BetTextWatcher, onCheckGold and submitBet; each step reads
     * whatever value was written last.
     */
    int betGold = 0;
    /**
     * mode and betType are set through setGameMode and setGuessMode, and are posted as mode and
     * type.
     */
    private int mode = 4;
    private int betType = 0;
    GuessPersonalMainActivityPresenter activityPresenter;

    @Override
    protected Class<GuessPersonFragment> getViewClass() {
        return GuessPersonFragment.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setBetActionListener(this);
        viewDelegate.setOnClickListener(new GuessPersonClickListener(this), R.id.guess_confirm_btn, R.id.personal_guess_cloud_container);
        viewDelegate.getGoldEdit().addTextChangedListener(new BetTextWatcher());
        viewDelegate.setListener(this);

        activityPresenter = (GuessPersonalMainActivityPresenter) getActivity();
        // A reply that came before the view existed is applied now and then dropped, so it is
        // replayed once; otherwise a fresh load starts with type 0 behind the loading state.
        if (cachedRateResponse != null) {
            onRateInfoLoaded(cachedRateResponse);
            cachedRateResponse = null;
        } else {
            activityPresenter.showLoading();
            loadRateInfo(0);
        }
    }


    public void loadRateInfo(int gameId) {
        // For gameId 0 and a selected game id of 3, this gives RATE_INFO_URL?type=0&gameId=3; the
        // argument goes into type.
        String rateUrl = ApiUrls.RATE_INFO_URL + "?type=" + gameId + "&gameId" + "=" + GuessPrefs.getSelectGameId();
        com.a.a.j.f request = b_2.a(rateUrl)
                .a(ApiUrls.RATE_INFO_URL);
        request.b(new GuessRateInfoResponseCallback(this));
    }


    final void onBetButtonClick() {
        // The button's text carries the state: only the guess_person_bet text starts validation,
        // and any other text switches the host to its guessing state.
        boolean betText = getString(R.string.guess_person_bet)
                .equals(viewDelegate.getConfirmButton().getText().toString().trim());
        if (betText) {
            validateAndBet();
        } else {
            onBetDisabled();
        }
    }

    private void validateAndBet() {
        // If no listed radio id is checked, betGold keeps its last value, such as one set by
        // BetTextWatcher.
        switch (viewDelegate.getCheckedMoneyId()) {
            case R.id.guess_money_2500_rb:
                betGold = 2500;
                break;
            case R.id.guess_money_5000_rb:
                betGold = 5000;
                break;
            case R.id.guess_money_7500_rb:
                betGold = 7500;
                break;
            case R.id.guess_money_other_rb:
                if (!TextUtils.isEmpty(viewDelegate.getGoldEdit().getText())) {
                    betGold = Integer.parseInt(viewDelegate.getGoldEdit().getText().toString());
                } else {
                    viewDelegate.showToastRes(R.string.personal_gold_zero_tips);
                    return;
                }
                break;
        }
        // Checks run in order: positive, at least minBet, at most maxBet, then a multiple of 100.
        // For example, 1250 passes the range but fails the step, since 1250 % 100 is 50.
        if (betGold <= 0) {
            viewDelegate.showToastRes(R.string.personal_gold_zero_tips);
            return;
        }
        if (betGold < minBet) {
            viewDelegate.showToastRes(R.string.guess_bet_validator_low);
            return;
        }
        if (betGold > maxBet) {
            viewDelegate.showToastRes(R.string.guess_bet_validator_high);
            return;
        }

        if (betGold % 100 != 0) {
            viewDelegate.showToastRes(R.string.guess_bet_validator_100);
            return;
        }

        // This check counts WealthNumber only. A shortfall opens the gold-not-enough dialog, and
        // the confirm dialog also needs a network.
        if (SessionCache.userInfo.wealth.WealthNumber < betGold) {
            viewDelegate.showGoldNotEnoughDialog();
        } else {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                viewDelegate.showToastRes(R.string.net_not_net_tips);
            } else {
                viewDelegate.showBetConfirmDialog();
            }
        }
    }

    private void submitBet() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", "" + GuessPrefs.getSelectGameId());
        params.put("type", "" + betType);
        params.put("mode", "" + mode);
        params.put("betGold", "" + betGold);
        params.put("reqVersion","2");

        // The URL object given to .a here is the same one passed to b_2.a().a in onDestroy.
        com.a.a.j.j request = b_2.b(ApiUrls.START_QUIZ_URL)
                .a((Object) ApiUrls.START_QUIZ_URL);
        request.a(params, new boolean[0]);
        request.b(new GuessBetResponseCallback(this));
    }

    private void onBetDisabled() {
        openRecordTab();
    }

    final void openRecordTab() {
        ((GuessPersonalMainActivityPresenter) getActivity()).switchState(GuessPersonalMainActivityPresenter.STATE_GUESSING);
    }

    @Override
    public void setGuessMode(int value) {
        betType = value;
    }

    @Override
    public void setGameMode(int value) {
        mode = value;
    }

    @Override
    public void onRuleConfirmed() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", "" + UserPrefs.getUserId());

        com.a.a.j.j request = b_2.b(ApiUrls.SET_NEED_READ_QUIZ_DESC_URL)
                .a((Object) ApiUrls.SET_NEED_READ_QUIZ_DESC_URL);
        request.a(params, new boolean[0]);
        request.b(new QuizReadResponseCallback(this));
    }

    /**
     * Holds a rate response that arrived while viewDelegate was null, until initViews
     * replays it.
     */
    private BaseResponse<GuessRateInfoRespBean> cachedRateResponse = null;

    /**
     * A null reply shows the activity's load error. Otherwise a 200 reply with a body updates
     * SessionCache.guessRateInfo and rate, any other reply toasts the message for its code, and
     * the view receives t either way, which may be null.
     */
    public void onRateInfoLoaded(BaseResponse<GuessRateInfoRespBean> baseResponse) {
        if (baseResponse == null) {
            activityPresenter.showLoadError();
        } else {
            // Without a view, the reply is parked in cachedRateResponse for initViews and nothing
            // else happens yet.
            if (viewDelegate == null) {
                cachedRateResponse = baseResponse;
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
    }

    public void showToast(String message) {
        activityPresenter.showToast(message);
    }

    @Override
    public void onCheckGold() {
        // Counts Honor along with WealthNumber: with 3000 wealth and 2000 honor, a 5000 bet gets
        // the confirm dialog and a 5100 bet gets the recharge dialog.
        if (betGold <= SessionCache.userInfo.wealth.WealthNumber +
                SessionCache.userInfo.wealth.Honor) {
            viewDelegate.showBetConfirmDialog();
        } else {
            viewDelegate.showRechargeDialog();
        }
    }

    @Override
    public void onBetConfirmed() {
        submitBet();
    }

    @Override
    public void onRecharge() {
        Intent intent = new Intent(getActivity(), RechargeActivityPresenter.class);
        intent.putExtra("from", getString(R.string.guess_person_title));
        startActivity(intent);
    }

    /**
     * Mirrors the typed amount into betGold and shows the profit, which is the amount times rate
     * cut to an int; with rate 1.5, typing 2000 shows 3000.
     */
    class BetTextWatcher implements TextWatcher {

        int amount = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String edit = editable.toString();
            // Empty text shows a profit of 0 and leaves betGold unchanged.
            amount = 0;
            if (!TextUtils.isEmpty(edit)) {
                amount = Integer.parseInt(editable.toString());
                // Above maxBet the text is replaced with 7500. That setText runs this watcher
                // again, which sets betGold to 7500, before this call shows 7500 times rate.
                if (amount > maxBet) {
                    amount = 7500;
                    ((GuessPersonFragment) viewDelegate).getGoldEdit().setText((7500) + "");
                    ((GuessPersonFragment) viewDelegate).getGoldEdit().setSelection(((GuessPersonFragment) viewDelegate).getGoldEdit().getText().length());
                    amount = (int) (amount * rate);
                } else {
                    betGold = 0;
                    betGold = amount;

                    amount = (int) (amount * rate);
                    // Text longer than its parsed value loses its leading zeros: 0500 parses to
                    // 500 and is rewritten as 500, with the cursor at the end.
                    if ((edit.length() > ("" + betGold).length())) {
                        ((GuessPersonFragment) viewDelegate).getGoldEdit().setText(betGold + "");
                        ((GuessPersonFragment) viewDelegate).getGoldEdit().setSelection((betGold + "").length());
                    }
                }
            }
            ((GuessPersonFragment) viewDelegate).showProfit(amount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are the same URL objects given to .a when the bet and rule requests were built.
        b_2.a().a((Object) ApiUrls.START_QUIZ_URL);
        b_2.a().a((Object) ApiUrls.SET_NEED_READ_QUIZ_DESC_URL);
    }
}

/*
 * Builds the personal-guess betting form inside the host activity, which it casts to
 * GuessPersonalMainActivityPresenter and keeps as presenter. initWidget looks up the views, shows
 * the cached gold balance, and wires both mode groups to one shared ModeRadioListener and the
 * amount group to an AmountRadioListener. It also sets icons on the amount buttons. showRateInfo
 * then fills the player details, odds and a first profit estimate and enables betting, or disables
 * betting when no data came. The prompt dialogs and the rule dialog pass their answers to listener
 * classes built around this fragment.
 */
package com.melvilin.game.game.guess.personal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.login.KeyboardLayoutListener;
import com.melvilin.game.util.DensityUtil;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;
import com.melvilin.game.widgets.dialog.PersonRuleDialog;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class GuessPersonFragment extends BaseFragment {

    private Button confirmButton;
    private RadioGroup moneyGroup;
    /**
     * Starts on the 2500 option, matching the 2500 that showRateInfo multiplies by the odds for
     * the first profit estimate.
     */
    int selectedMoneyId = R.id.guess_money_2500_rb;
    EditText betInput;

    private TextView goldTextView;
    private TextView areaTextView;
    private TextView gradeTextView;
    private TextView qualifyingTextView;
    private TextView gameIdTextView;
    private View bodyView;

    private RadioGroup guessModeGroup;
    private RadioGroup gameModeGroup;
    TextView oddsTextView;
    TextView profitTextView;
    GuessPersonalListener listener;
    GuessPersonalListener submitCallback;

    private GuessPersonalMainActivityPresenter presenter;
    BetActionListener betActionListener;

    public void setBetActionListener(BetActionListener betActionListener) {
        this.betActionListener = betActionListener;
    }

    public void setListener(GuessPersonalListener listener) {
        this.listener = listener;
    }

    /**
     * One instance serves both guessModeGroup and gameModeGroup, so it receives changes from
     * either group.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new ModeRadioListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.guess_person_fragment_presenter;
    }

    @Override
    public void initWidget() {
        // The cast needs the host to be GuessPersonalMainActivityPresenter; any other activity
        // throws ClassCastException here.
        presenter = (GuessPersonalMainActivityPresenter) getActivity();
        // Once the stored flag says the guess cloud has started, its container is hidden, and this
        // happens before the base setup runs.
        if (UserPrefs.isGuessCloudStarted()) {
            getView(R.id.personal_guess_cloud_container).setVisibility(View.GONE);
        }
        super.initWidget();
        bodyView = getView(R.id.guess_person_body_ll);
        moneyGroup = (RadioGroup) getView(R.id.guess_radiogroup);
        goldTextView = (TextView) getView(R.id.guess_person_gold_tv);
        areaTextView = (TextView) getView(R.id.guess_person_area_tv);
        gradeTextView = (TextView) getView(R.id.guess_person_grade_tv);
        qualifyingTextView = (TextView) getView(R.id.guess_person_qualifying_tv);
        gameIdTextView = (TextView) getView(R.id.guess_person_gameid_tv);
        guessModeGroup = (RadioGroup) getView(R.id.guess_person_guessmode_rg);
        gameModeGroup = (RadioGroup) getView(R.id.guess_person_gamemode_rg);
        betInput = (EditText) getView(R.id.guess_gold_edt);
        oddsTextView = (TextView) getView(R.id.guess_odds_tv);
        profitTextView = (TextView) getView(R.id.guess_profit_tv);
        confirmButton = (Button) getView(R.id.guess_confirm_btn);

        // The listener is given the body and the confirm button and is called on each global
        // layout change of the body's view tree; it is never removed here.
        bodyView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(bodyView, confirmButton));

        // The balance is cast to int, which drops any fraction, so 1234.9 shows as 1234; without
        // cached user info "**" is shown instead.
        if (SessionCache.userInfo != null) {
            goldTextView.setText((int) SessionCache.userInfo.wealth.WealthNumber + "");
        } else {
            goldTextView.setText("**");
        }

        confirmButton.setText(R.string.guess_person_bet);
        guessModeGroup.setOnCheckedChangeListener(checkedChangeListener);
        gameModeGroup.setOnCheckedChangeListener(checkedChangeListener);
        betInput.setHint("0");

        moneyGroup.setOnCheckedChangeListener(new AmountRadioListener(this));
        for (int i = 0; i < moneyGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) moneyGroup.getChildAt(i);
            // Icon size is 15 dp converted to pixels for this screen's density.
            int height =DensityUtil.dpToPx(getActivity(), 15.0F);

            Drawable drawable;
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // Children 0 to 3 get the small gold icon.
                    drawable = getActivity().getResources().getDrawable(R.mipmap.ic_guess_personal_gold_small);
                    break;
                default:
                    drawable = null;
                    break;
            }
            // Bounds run from (0, 8) to (height, height), so the icon is height px wide and height
            // minus 8 px tall, placed above the button text.
            drawable.setBounds(0, 8, height, height);
            button.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public EditText getGoldEdit() {
        return betInput;
    }

    public int getCheckedMoneyId() {
        return selectedMoneyId;
    }


    public TextView getProfitView() {
        return profitTextView;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public void setSubmitCallback(GuessPersonalListener submitCallback) {
        this.submitCallback = submitCallback;
    }

    private void showRuleDialog() {
        guessDialog(new PersonRuleDialogListener(this));
    }

    public void guessDialog(PersonRuleDialog.PersonRuleListener listener) {
        PersonRuleDialog dialog = new PersonRuleDialog(getActivity(), listener);
        dialog.show();
        dialog.setTitle(R.string.dialog_person_rule_title);
        dialog.setContentText(R.string.dialog_person_rule_detail);
        dialog.setConfirmText(R.string.dialog_unread);
        dialog.setReadButtonText(R.string.dialog_readed);
    }


    public void showRateInfo(GuessRateInfoRespBean data) {
        // stopSocketService on the host only switches it to its content view, so the loading view
        // ends before the data is shown.
        if (presenter != null) {
            presenter.stopSocketService();
        }
        if (data != null) {
            betInput.setEnabled(true);
            areaTextView.setText(data.regionName);
            gradeTextView.setText(data.level + "");
            qualifyingTextView.setText(data.tierName);
            gameIdTextView.setText(data.gameNickName);
            // Zeros are appended to the rate's text before it is formatted to two decimals, and
            // the formatted text is read back from the view for the profit estimate.
            oddsTextView.setText(NumberFormatUtil.formatTwoDecimals(data.rate + "00000"));
            String currentText = oddsTextView.getText().toString().trim();
            // Profit estimate for the default 2500 stake: odds 1.50 gives 2500 × 1.5 = 3750.0, and
            // splitting on the dot keeps "3750", so any fraction is cut off, not rounded.
            profitTextView.setText(((2500 * Double.parseDouble(currentText)) + "").split("\\.")[0]);
            // The rule dialog opens only when needReadQuizDesc is false.
            if (!data.needReadQuizDesc) {
                showRuleDialog();
            }

            // The balance is refreshed from the cache in the same way as in initWidget.
            if (SessionCache.userInfo != null) {
                goldTextView.setText((int) SessionCache.userInfo.wealth.WealthNumber + "");
            } else {
                goldTextView.setText("**");
            }

            confirmButton.setEnabled(true);
        } else {
            // Without data the loading view is dismissed and the confirm button stays disabled.
            presenter.hideLoading();
            confirmButton.setEnabled(false);
        }
    }


    public void showProfit(int profit) {
        profitTextView.setText(profit + "");
    }

    /**
     * True allows typing a stake and labels the button for betting; false locks the input and
     * relabels the button to check details.
     */
    public void setBetEnabled(boolean isGuessValue) {
        betInput.setEnabled(isGuessValue);
        confirmButton.setText(isGuessValue ? R.string.guess_person_bet : R.string.guess_person_check_detail);
    }

    /**
     * Asks whether honour points should cover the missing gold. Like the other two prompts it
     * cannot be cancelled, so only a button closes it; PersonDialogListenerC, holding this
     * fragment, gets the answer.
     */
    public void showGoldNotEnoughDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity(), ConfirmDialog2.DialogType.PROMPT, "提示", "您的金币余额不足，是否使用荣誉点补足不足的金币？", ConfirmDialog2.ButtonStyle.TWO, "取消", "确定", new PersonDialogListenerC(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Asks the player to confirm the game client is open and in hero selection in the chosen mode;
     * PersonDialogListenerE gets the answer.
     */
    public void showBetConfirmDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity(), ConfirmDialog2.DialogType.PROMPT, "提示", "为保证竞猜有效性，请确认您现在是否已经打开英雄联盟，并且按照选定的游戏模式进行匹配，进入到了英雄选择界面中", ConfirmDialog2.ButtonStyle.TWO, "取消", "确定", new PersonDialogListenerE(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Offers a recharge when gold is short; PersonDialogListenerD gets the answer.
     */
    public void showRechargeDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity(), ConfirmDialog2.DialogType.PROMPT, "提示", "您的金币余额不足，是否充值？", ConfirmDialog2.ButtonStyle.TWO, "取消", "确定", new PersonDialogListenerD(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    public void hideCloudContainer() {
        // Hidden only when not already GONE; calling it again changes nothing.
        if(getView(R.id.personal_guess_cloud_container).getVisibility() != View.GONE) {
            getView(R.id.personal_guess_cloud_container).setVisibility(View.GONE);
        }
    }

    /**
     * Answers of the confirmation dialogs: use honour for missing gold, place the bet, recharge.
     */
    public interface BetActionListener {

        void onCheckGold();

        void onBetConfirmed();

        void onRecharge();
    }

    /**
     * One callback each for the confirm, cancel and rule-read actions.
     */
    public interface Listener {

        void onConfirm();

        void onCancel();

        void onRuleRead();
    }


}

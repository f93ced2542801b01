/*
 * View delegate for the personal guessing screen. It binds the rule tips, wallet gold, player
 * details, odds and profit views and the two mode radio groups, and hands mode changes and rule
 * confirmation to an attached GuessPersonalListener. The rate callback feeds it data through
 * showRateInfo(), which fills the details, may open the rule dialog, and enables or disables
 * betting. setBetEnabled() later switches the screen between betting and checking details.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.login.KeyboardLayoutListener;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.widgets.dialog.PersonRuleDialog;

/**
 * 竞猜主界面（胜负竞猜/十局竞猜）
 */
public class GuessPersonalFragment extends ToolbarLoadDelegate {

    private View bodyLayout;
    private RadioGroup guessModeGroup;       // 竞猜方式： 胜负/十局;
    private RadioGroup gameModeGroup;        // 竞猜类型： 排位/比赛;
    private TextView gameIdText;
    private TextView goldText;
    private TextView areaText;
    private TextView gradeText;
    private TextView qualifyingText;
    private EditText goldEdit;
    private TextView oddsText;
    private TextView profitText;
    private TextView tipsText;
    private Button confirmButton;

    /**
     * Package-visible so that GuessPersonalRadioListener and GuessPersonalRuleDialogListener can
     * read it. Both skip their work while it is null.
     */
    GuessPersonalListener listener;
    /**
     * One instance serves both radio groups and tells them apart only by the checked id.
     */
    private RadioGroup.OnCheckedChangeListener checkedListener = new GuessPersonalRadioListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.guess_personal_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.guess_person_title);
        setNavigationTextRes(R.string.guess_guess_text);

        bodyLayout = findView(R.id.guess_person_body_ll);
        tipsText = (TextView) findView(R.id.guess_person_tips_tv);
        goldText = (TextView) findView(R.id.guess_person_gold_tv);
        areaText = (TextView) findView(R.id.guess_person_area_tv);
        gradeText = (TextView) findView(R.id.guess_person_grade_tv);
        qualifyingText = (TextView) findView(R.id.guess_person_qualifying_tv);
        gameIdText = (TextView) findView(R.id.guess_person_gameid_tv);
        guessModeGroup = (RadioGroup) findView(R.id.guess_person_guessmode_rg);
        gameModeGroup = (RadioGroup) findView(R.id.guess_person_gamemode_rg);
        goldEdit = (EditText) findView(R.id.guess_gold_edt);
        oddsText = (TextView) findView(R.id.guess_odds_tv);
        profitText = (TextView) findView(R.id.guess_profit_tv);
        confirmButton = (Button) findView(R.id.guess_confirm_btn);

        bodyLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(bodyLayout, confirmButton));
        tipsText.setText(GuessPrefs.getPersonQuiz());

        // Without a cached user the wallet shows a placeholder instead of a number. The cast to
        // int drops any fractional part of the wealth value.
        if (SessionCache.userInfo != null) {
            goldText.setText(((int) SessionCache.userInfo.wealth.WealthNumber) + "");
        } else {
            goldText.setText("**");
        }
        confirmButton.setText(R.string.guess_person_bet);
        guessModeGroup.setOnCheckedChangeListener(checkedListener);
        gameModeGroup.setOnCheckedChangeListener(checkedListener);
        goldEdit.setHint("0");
    }

    public EditText getGoldEdit() {
        return goldEdit;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public void setListener(GuessPersonalListener listener) {
        this.listener = listener;
    }

    private void showRuleDialog() {
        guessDialog(new GuessPersonalRuleDialogListener(this));
    }

    /**
     * The dialog is shown before its title, content and button texts are set. The confirm button
     * gets the unread text and the read button gets the read text.
     */
    public void guessDialog(PersonRuleDialog.PersonRuleListener listener) {
        PersonRuleDialog ruleDialog = new PersonRuleDialog(getActivity(), listener);
        ruleDialog.show();
        ruleDialog.setTitle(R.string.dialog_person_rule_title);
        ruleDialog.setContentText(R.string.dialog_person_rule_detail);
        ruleDialog.setConfirmText(R.string.dialog_unread);
        ruleDialog.setReadButtonText(R.string.dialog_readed);
    }


    /**
     * A null rateInfo is treated as a failed load: the no-network state is shown and the confirm
     * button is disabled.
     */
    public void showRateInfo(GuessRateInfoRespBean rateInfo) {
        showContent();
        if (rateInfo != null) {
            goldEdit.setEnabled(true);
            goldEdit.setHint("0");
            areaText.setText(rateInfo.regionName);
            gradeText.setText(rateInfo.level + "");
            qualifyingText.setText(rateInfo.tierName);
            gameIdText.setText(rateInfo.gameNickName);
            oddsText.setText(NumberFormatUtil.formatTwoDecimals(rateInfo.rate + ""));

            // The rule dialog opens while needReadQuizDesc is false. The quiz-read callbacks set
            // that flag to true on the cached rate info once the server confirms.
            if (!rateInfo.needReadQuizDesc) {
                showRuleDialog();
            }

            // 更新钱包数字
            if (SessionCache.userInfo != null) {
                goldText.setText(((int) SessionCache.userInfo
                        .wealth.WealthNumber) + "");
            } else {
                goldText.setText("**");
            }
            confirmButton.setEnabled(true);
        } else {
            showNoNet();
            confirmButton.setEnabled(false);
        }

    }

    public void showProfit(int profit) {
        profitText.setText(profit + "");
    }

    /**
     * With betting off, the gold field is locked and the button text switches to the check-details
     * label. The button's enabled state is left as it is.
     */
    public void setBetEnabled(boolean enabled) {
        goldEdit.setEnabled(enabled);
        confirmButton.setText(enabled ? R.string.guess_person_bet : R.string.guess_person_check_detail);
    }

}

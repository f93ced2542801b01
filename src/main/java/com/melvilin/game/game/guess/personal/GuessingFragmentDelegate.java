/*
 * Fragment version of the guessing view, hosted by GuessPersonalMainActivityPresenter. It binds
 * the guess fields, renders a GuessInfoRespBean, runs a countdown on the time button and shows the
 * dialogs its callbacks ask for. Rendering first stops the host's socket service and then fills
 * the fields and starts the countdown. The countdown reads localTime and pastTs from
 * SessionCache.guessInfo, so that cache must hold the bean. Dismissing the cloud container is
 * stored in UserPrefs and applied again by initWidget.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.http.model.GuessInfoRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.util.SharedPrefsUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.countdown.CountDownButton;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;
import com.melvilin.game.widgets.dialog.PersonRuleDialog;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class GuessingFragmentDelegate extends BaseFragment {

    private TextView statusView;
    private TextView gameModeView;
    private TextView guessModeView;
    private TextView betView;
    private TextView oddsView;
    private TextView profitView;
    private Button resultButton;
    private Button giveUpButton;
    /**
     * Package-visible so the countdown listener can write its finished label and color.
     */
    Button timeButton;

    /**
     * Null until startCountdown starts one with time left, and null again after stopCountdown.
     */
    private CountDownButton countdown;

    /**
     * True before any countdown with time left, false while one runs, and true after it finishes;
     * showGiveUpDialog reads it.
     */
    public boolean countdownDone = true;

    /**
     * Set in initWidget; showGuessInfo null-checks it before stopping the socket service.
     */
    private GuessPersonalMainActivityPresenter activityPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.guess_guessing_fragment_presenter;
    }

    @Override
    public void initWidget() {
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activityPresenter = (GuessPersonalMainActivityPresenter) getActivity();

        super.initWidget();

        statusView = (TextView) findView(R.id.guess_guessing_tistatus_tv);
        timeButton = (Button) findView(R.id.guess_guessing_time_tv);
        gameModeView = (TextView) findView(R.id.guess_guessing_gamemode_tv);
        guessModeView = (TextView) findView(R.id.guess_guessing_guessmode_tv);
        betView = (TextView) findView(R.id.guess_guessing_bet_tv);
        oddsView = (TextView) findView(R.id.guess_guessing_odds_tv);
        profitView = (TextView) findView(R.id.guess_guessing_profit_tv);
        resultButton = (Button) findView(R.id.guess_guessing_result_btn);
        giveUpButton = (Button) findView(R.id.guess_guessing_giveup_btn);

        // Both action buttons stay hidden until showGuessInfo gets a bean.
        resultButton.setVisibility(View.GONE);
        giveUpButton.setVisibility(View.GONE);

        // A dismissal stored by hideCloudContainer keeps the cloud container hidden on every later
        // build of this view.
        if (UserPrefs.isGuessingCloudzStarted()) {
            findView(R.id.personal_guessing_cloud_container).setVisibility(View.GONE);
        }
    }

    public void showGuessInfo(GuessInfoRespBean guessInfo) {
        if (activityPresenter != null) {
            // Each render stops the host's socket service, whether or not the bean is null.
            activityPresenter.stopSocketService();
        }

        if (guessInfo != null) {
            statusView.setText(getStatusText(guessInfo.status));
            gameModeView.setText(guessInfo.gameMode == 3 ? "匹配模式" : "排位模式");
            // Reads quizType from the cache rather than the argument, so the callbacks set
            // SessionCache.guessInfo before calling this.
            guessModeView.setText(SessionCache.guessInfo.quizType == 0 ? "猜胜利" : "猜十杀");
            betView.setText(guessInfo.quizGold + "");
            oddsView.setText(NumberFormatUtil.formatTwoDecimals(guessInfo.rate + ""));
            // Truncated product: a rate of 1.25 with a stake of 10 shows 12.
            profitView.setText((int) (guessInfo.rate * guessInfo.quizGold) + "");

            resultButton.setVisibility(View.VISIBLE);
            // The give-up button is also hidden when the status is not 0, so a refreshed bean can
            // remove it.
            if (guessInfo.status == 0) {
                giveUpButton.setVisibility(View.VISIBLE);
            } else {
                giveUpButton.setVisibility(View.GONE);
            }
            // Also reads SessionCache.guessInfo; stopCountdown cancels the countdown started here.
            startCountdown();
        } else {
            // A null bean shows placeholders and hides both buttons; the guess-mode text keeps its
            // earlier value.
            statusView.setText("**");
            gameModeView.setText("**");
            betView.setText("**");
            oddsView.setText("**");
            profitView.setText("**");
            resultButton.setVisibility(View.GONE);
            giveUpButton.setVisibility(View.GONE);
        }
    }

    private void showRuleFirstTime() {
        // Defaults to true, so the rule dialog appears once and the flag then stays false. The key
        // matches the activity version's, so showing the dialog in either view marks it shown for
        // both.
        Boolean rule = (Boolean) SharedPrefsUtil.getValue("guess_guessing_rule_frist_in", true);
        if (rule) {
            PersonRuleDialog dialog = new PersonRuleDialog(getActivity(), null);
            dialog.show();
            dialog.setTitle(R.string.dialog_guess_rule);
            dialog.setContentText(R.string.dialog_guess_rule_detail);
            SharedPrefsUtil.putValue("guess_guessing_rule_frist_in", false);
        }
    }

    public void showGiveUpDialog(ConfirmDialog2.ConfirmDialogListener listener) {
        int messageId;
        // A countdown that has finished or never started picks no_gold, and a running one picks
        // have_gold.
        if (countdownDone) {
            messageId = R.string.dialog_give_up_bet_detail_no_gold;
        } else {
            messageId = R.string.dialog_give_up_bet_detail_have_gold;
        }
        showGiveUpPrompt(messageId, listener);
    }

    private void showGiveUpPrompt(int messageResId, ConfirmDialog2.ConfirmDialogListener listener) {
        showResultDialog(ConfirmDialog2.DialogType.PROMPT, R.string.dialog_give_up_bet, messageResId, -1, -1, listener);
    }

    public void showGetResultFailDialog(ConfirmDialog2.ConfirmDialogListener listener) {
        // Two buttons, dialog_see_agin and dialog_feedback; the listener receives the choice.
        showResultDialog(ConfirmDialog2.DialogType.FAIL, R.string.dialog_get_result_fail, R.string.dialog_get_result_fail_detail, R.string.dialog_see_agin, R.string.dialog_feedback, listener);
    }

    public void showNoMatchResultDialog(ConfirmDialog2.ConfirmDialogListener listener) {
        showResultDialog(ConfirmDialog2.DialogType.WRING, R.string.dialog_uncheck_match_result, R.string.dialog_uncheck_match_result_detail, R.string.dialog_see_agin, -1, listener);
    }


    /**
     * Shown first and then configured; the listener passed in receives the user's choice.
     */
    private void showResultDialog(ConfirmDialog2.DialogType type, int titleResId, int messageResId, int firstButtonResId, int secondButtonResId, ConfirmDialog2.ConfirmDialogListener listener) {
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity(), listener);
        dialog.show();
        dialog.setType(type);  // set DialogType first
        dialog.setTitle(titleResId);
        dialog.setMessage(messageResId);
        dialog.setFirstButtonText(firstButtonResId);
        dialog.setSecondButtonText(secondButtonResId);
    }

    public void showGameInvalidDialog(ConfirmDialog2.ConfirmDialogListener listener) {
        showOneButtonDialog(R.string.dialog_game_invalid, R.string.dialog_game_invalid_detail, "", listener);
    }

    public void showMessageResDialog(int messageId, ConfirmDialog2.ConfirmDialogListener listener) {
        // Passes -1 for the title and an empty literal text, so only the message resource is
        // given.
        showOneButtonDialog(-1, messageId, "", listener);
    }

    public void showMessageTextDialog(String message, ConfirmDialog2.ConfirmDialogListener listener) {
        showOneButtonDialog(-1, -1, message, listener);
    }

    private void showOneButtonDialog(int titleResId, int messageResId, String message, ConfirmDialog2.ConfirmDialogListener listener) {
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity(), listener);
        dialog.show();
        // Neither an outside touch nor the back key dismisses this dialog, so the user must press
        // its single button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setButtonStyle(ConfirmDialog2.ButtonStyle.ONE);  // set ButtonStyle first
        dialog.setTitle(titleResId);
        dialog.setMessage(messageResId);
        dialog.setMessageText(message);
    }

    /**
     * Status 0 to 6 map to labels; any other value becomes an empty string.
     */
    public String getStatusText(int status) {
        /**
         * 1 已取消
         * 2 竞猜成功
         * 3 竞猜失败
         * 4 异常，未获取到结果
         * 5 无效，未检测到有效比赛数据
         */
        switch (status) {
            case 0:
                return "竞猜进行中";
            case 1:
                return "已取消";
            case 2:
                return "竞猜成功";
            case 3:
                return "竞猜失败";
            case 4:
                return "异常，未获取到结果";
            case 5:
                return "无效，未检测到有效比赛数据";
            case 6:
                return "超过押注取消时限仍放弃";
            default:
                return "";
        }
    }

    public void startCountdown() {
        long now = System.currentTimeMillis();
        // seconds left of a 600 s countdown, measured from when the guess info was loaded
        int time = 600 - (int) (now - SessionCache.guessInfo.localTime + SessionCache.guessInfo.pastTs) / 1000;
        // Example: loaded 30 000 ms ago with pastTs 120 000 gives 150 000 / 1000 = 150, so time is
        // 450 seconds. Once the sum reaches 600 000, time is 0 or less and only the text is
        // cleared.
        if (time <= 0) {
            timeButton.setText("");
        } else {
            // Cleared here, so a give-up prompt during the countdown uses the have_gold message.
            countdownDone = false;
            countdown = new CountDownButton(timeButton, "(", "S)", time, 1);
            countdown.start();
            // Attached after start; the listener writes the finished label and sets countdownDone
            // back to true.
            countdown.setOnFinishListener(new GuessingFragmentCountdownListener(this));
        }
    }

    public void stopCountdown() {
        // Null-checked, so a second call, or a call with no countdown, does nothing.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    public void hideCloudContainer() {
        if (findView(R.id.personal_guessing_cloud_container).getVisibility() != View.GONE) {
            // Stored before hiding so initWidget keeps the container hidden next time; the
            // visibility check means the flag is written only on the first dismissal.
            UserPrefs.setGuessingCloudzStarted(true);
            findView(R.id.personal_guessing_cloud_container).setVisibility(View.GONE);
        }
    }

}

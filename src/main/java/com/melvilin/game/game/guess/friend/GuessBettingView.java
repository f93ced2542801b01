/*
 * Holds the betting screen's widgets and the values the presenter reads back: the guess type, the
 * gold amount and the odds. The presenter fills it through the interface setters, and setWealth
 * starts a countdown in seconds whose finish listener disables betting. The scroll container's
 * touch listener is swapped between locking and passing touches: locked at start, freed when the
 * countdown ends or the keyboard closes, and locked again while the keyboard covers the confirm
 * button. ScrollPositionListener keeps scrollY current for the keyboard listener, and release must
 * run before the screen is destroyed.
 */
package com.melvilin.game.game.guess.friend;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.util.DeviceUtil;
import com.melvilin.game.widgets.ObservableScrollView;
import com.melvilin.game.widgets.countdown.CountDownButton;
import com.melvilin.game.widgets.dialog.PersonRuleDialog;

public class GuessBettingView extends LoadDataDelegate implements GuessFriendViewActions {
    int guessMode; // 0: victory, 1: ten

    private TextView countdownTitle;
    Button countdownButton;
    private TextView friendIdText;
    private TextView victoryRateText;
    private TextView gameIdText;

    private TextView buddyInquizText;

    private View fillingBottom;

    private RadioGroup guessModeGroup;
    private RadioButton victoryRadio;
    private RadioButton tenRadio;

    private TextView areaText;
    private LinearLayout friendContainer;

    EditText goldEdit;
    private TextView oddsText;
    Button confirmButton;
    TextView rateText;

    ObservableScrollView scrollContainer;

    int savedMode; // gold input value
    /**
     * Set by setRate together with the odds text.
     */
    float oddsValue;
    int amount;


    /**
     * Created by setWealth; release cancels it and clears the field, so a second release does
     * nothing to it.
     */
    private CountDownButton countdownTimer;
    private BettingKeyboardListener keyboardListener;

    @Override
    public int getLayoutId() {
        return R.layout.guess_betting_activity_presenter;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.guess_betting_title);
        setNavigationTextRes(R.string.guess_friend_title);

        fillingBottom = findView(R.id.filling_bottom);

        friendContainer = (LinearLayout) findView(R.id.guess_friend_container);

        countdownTitle = (TextView) findView(R.id.guess_countdown_title_tv);
        countdownButton = (Button) findView(R.id.guess_betting_time_tv);
        friendIdText = (TextView) findView(R.id.guess_betting_friendid_tv);
        victoryRateText = (TextView) findView(R.id.guess_betting_platform_victory_tv);
        gameIdText = (TextView) findView(R.id.guess_betting_gameid_tv);

        guessModeGroup = (RadioGroup) findView(R.id.guess_betting_guessmode_rg);

        areaText = (TextView) findView(R.id.guess_betting_area_tv);


        goldEdit = (EditText) findView(R.id.guess_gold_edt);
        oddsText = (TextView) findView(R.id.guess_odds_tv);
        confirmButton = (Button) findView(R.id.guess_confirm_btn);
        rateText = (TextView) findView(R.id.guess_profit_tv);
        buddyInquizText = (TextView) findView(R.id.buddy_inquiz_tv);

        scrollContainer = (ObservableScrollView) findView(R.id.scrollcontainer);
        // Returning true from the touch listener consumes every touch, so the page cannot be
        // scrolled by hand while betting is open.
        scrollContainer.setOnTouchListener(new ScrollTouchLock(this));
        scrollContainer.setScrollViewListener(new ScrollPositionListener(this));

        showContent();
        goldEdit.addTextChangedListener(new GoldInputWatcher(this));

        // No hidden views are passed, so the hide and restore loops in the listener have nothing
        // to walk here.
        keyboardListener = new BettingKeyboardListener(friendContainer, confirmButton);
        friendContainer.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        victoryRadio = (RadioButton) findView(R.id.guess_betting_guessmode_victory_cb);
        tenRadio = (RadioButton) findView(R.id.guess_betting_guessmode_ten_cb);
        guessModeGroup.setOnCheckedChangeListener(new GuessModeListener(this));

        goldEdit.setHint("0");
    }


    /**
     * The presenter and BettingCallback send their messages here, and each one is shown as a
     * toast.
     */
    public void onDataLoaded(Object data) {
        showToast(String.valueOf(data));
    }

    public void onResume() {
    }

    public void showRuleDialog() {
        PersonRuleDialog dialog = new PersonRuleDialog(getActivity(), null);
        dialog.show();
        dialog.setTitle(R.string.dialog_rule_explain);
        dialog.setContentText(R.string.dialog_rule_explain_detail);
    }

    /**
     * Called by submitBet right after sending. The button then shows the already-bet text, which
     * the keyboard listener leaves alone because it only rewrites enabled buttons.
     */
    public void disableBetting() {
        goldEdit.setEnabled(false);
        confirmButton.setEnabled(false);
        confirmButton.setText(R.string.guess_betting_betted);
    }

    @Override
    public void showTip(String tip) {
        friendIdText.setText(tip);
    }

    @Override
    public void showNickname(String nickname) {
        victoryRateText.setText(nickname);
    }

    @Override
    public void showAvatar(String avatar) {
        gameIdText.setText(avatar);
    }

    @Override
    public void showMessage(String message) {
        areaText.setText(message);
    }

    /**
     * Used in detail mode: shows the placed gold read-only, hides the countdown and its title, and
     * makes the confirm button close the screen through CloseClickListener.
     */
    @Override
    public void showDialogText(String dialogText) {
        goldEdit.setText(dialogText);
        goldEdit.setEnabled(false);
        countdownButton.setVisibility(View.GONE);
        countdownTitle.setVisibility(View.GONE);

        confirmButton.setText("返回");
        confirmButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void setRate(float value) {
        oddsValue = value;
        oddsText.setText(value + "");
    }

    @Override
    public void setWealth(long millis) {
        // millis / 1000 truncates to whole seconds, so 125400 ms starts at 125. The "(" and "S)"
        // arguments match the "(0S)" text that CountdownFinishListener writes at the end.
        countdownTimer = new CountDownButton(countdownButton, "(", "S)", (int) (millis / 1000), 1);
        countdownTimer.start();
        countdownTimer.setOnFinishListener(new CountdownFinishListener(this));
    }

    @Override
    public void showGoldText(String goldText) {
        buddyInquizText.setText(goldText);
    }

    @Override
    public void showStatusText(String statusText) {
        confirmButton.setText(statusText);
    }


    @Override
    public void showTipResource(int resource) {
        // Only quiz types 0 and 1 check a radio button; any other value leaves both as they were,
        // while the title change and disabling below still apply.
        switch (resource) {
            case 0:
                victoryRadio.setChecked(true);
                tenRadio.setChecked(false);
                break;
            case 1:
                victoryRadio.setChecked(false);
                tenRadio.setChecked(true);
                break;
        }
        titleText.setText("下注详情");
        tenRadio.setEnabled(false);
        victoryRadio.setEnabled(false);
        guessModeGroup.setEnabled(false);
    }


    // release resources
    public void release() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean) on; on older systems the
        // listener stays registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            friendContainer.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    public EditText getGoldEdit() {
        return goldEdit;
    }

    public int getGuessMode() {
        return guessMode;
    }

    public int getSavedMode() {
        return savedMode;
    }

    // moves the bet button above the soft keyboard while it is shown
    public class BettingKeyboardListener extends com.melvilin.game.login.KeyboardLayoutListener {
        private View anchorView;
        private View contentView2;
        int[] location = new int[2];
        private View[] hiddenViews;
        /**
         * True when the device has a soft navigation bar, whose height is then subtracted so the
         * bar is not mistaken for the keyboard.
         */
        private boolean needsNavOffset;

        public BettingKeyboardListener(View anchorView, View contentView, View... hiddenViews) {
            super(anchorView, contentView, hiddenViews);
            this.anchorView = anchorView;
            this.contentView2 = contentView;
            contentView.getLocationInWindow(location);
            this.hiddenViews = hiddenViews;

            needsNavOffset = DeviceUtil.hasSoftNavigationBar(getActivity());
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            anchorView.getWindowVisibleDisplayFrame(r);
            // heightDiff is how much of the root view lies below the visible frame; for example,
            // root height 1920 and visible bottom 1100 with no soft bar give 820.
            int heightDiff = 0;
            if (!needsNavOffset) {
                heightDiff = anchorView.getRootView().getHeight() - r.bottom;
            } else {
                heightDiff = anchorView.getRootView().getHeight() - r.bottom - DeviceUtil.getNavigationBarHeight(getActivity());
            }
            // A gap over 100 px is taken as the keyboard being open; smaller gaps count as closed.
            if (heightDiff > 100) {
                int[] location = new int[2];
                contentView2.getLocationInWindow(location);
                // How far the bottom of the confirm button lies below the visible frame: top 1700
                // plus height 120 minus bottom 1100 gives 720. A negative value means the button
                // is already visible and nothing changes.
                int scrollY_i = location[1] + contentView2.getHeight() - r.bottom;
                if (scrollY_i >= 0) {
                    // Each hidden view gives back its own height until the remaining distance
                    // drops below zero.
                    if (hiddenViews != null && hiddenViews.length > 0) {
                        for (int i = 0; i < hiddenViews.length; i++) {
                            scrollY_i = scrollY_i - hiddenViews[i].getHeight();
                            hiddenViews[i].setVisibility(View.GONE);
                            if (scrollY_i < 0) {
                                break;
                            }
                        }
                    }
                    if (scrollY_i > 0)
                        anchorView.scrollTo(0, scrollY_i);

                    // Jumps the scroll container back to the last offset ScrollPositionListener
                    // recorded, then locks it against touches while the keyboard is open.
                    scrollContainer.scrollTo(0, scrollY);
                    scrollContainer.setOnTouchListener(new KeyboardTouchLock(this));

                    // The filler below the content takes the keyboard height, which gives the
                    // layout room to move up.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillingBottom.getLayoutParams();
                    layoutParams.height = heightDiff;
                    fillingBottom.setLayoutParams(layoutParams);
                    fillingBottom.setVisibility(View.VISIBLE);

                    // Only an enabled button gets the prompt, so the already-bet and back texts
                    // stay.
                    if (confirmButton.isEnabled())
                        confirmButton.setText("请输入下注金额");
                }
            } else {
                // Restores hidden views in order up to the first one that is still visible, the
                // same order in which they were hidden.
                if (hiddenViews != null && hiddenViews.length > 0) {
                    for (int i = 0; i < hiddenViews.length; i++) {
                        if (hiddenViews[i].getVisibility() != View.VISIBLE) {
                            hiddenViews[i].setVisibility(View.VISIBLE);
                        } else {
                            break;
                        }
                    }
                }
                fillingBottom.setVisibility(View.GONE);
                anchorView.scrollTo(0, 0);

                GuessBettingActivityPresenter presenter = (GuessBettingActivityPresenter) getActivity();
                // The bet label is put back only in betting mode and while the button is still
                // enabled; detail mode keeps its back text.
                if (presenter.mode == 0 && confirmButton.isEnabled()) {
                    confirmButton.setText("下注");
                }

                // Touches pass through to the scroll container again once the keyboard closes.
                scrollContainer.setOnTouchListener(new KeyboardTouchPassthrough(this));
            }
        }
    }

    /**
     * Last previous scroll offset written by ScrollPositionListener; the scroll container jumps
     * back to it when the keyboard opens.
     */
    int scrollY;
}

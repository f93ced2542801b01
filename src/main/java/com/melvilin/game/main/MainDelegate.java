/*
 * Drives the main activity's screen: a drawer layout held locked closed, a radio-group tab bar
 * with an icon per tab, and a title that gives way to a left/right toggle switch on the home tab.
 * It also manages a badge on one tab button and a first-use guide overlay whose seen state lives
 * in UserPrefs.isIndexGuide. initWidget must run before the other view methods, because they use
 * fields it sets; only getRootView copes with it not having run. The activity is cast to
 * MainActivityPresenter for toggle changes and to ShareDialog.ShareActionListener for the
 * right-text click, so it has to be both.
 */
package com.melvilin.game.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.game.guess.GuesscCrcuitActivityPresenter;
import com.melvilin.game.util.BitmapUtils;
import com.melvilin.game.util.DensityUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.BadgeView;
import com.melvilin.game.widgets.dialog.ShareDialog;
import com.melvilin.game.widgets.toggleswitch.WCAToggleSwitch;

public class MainDelegate extends ToolbarDelegate
        implements MainTabView {

    private static final String TAG = "MainDelegate";

    private DrawerLayout drawerLayout;

    private ActionBarDrawerToggle drawerToggle;

    private Button badgeButton;
    private BadgeView badgeView;

    private RadioGroup radioGroup;

    private TextView titleView;

    private TextView secondaryTitleView;

    private TextView guessCircuitView;

    private MainLeftFragmentPresenter leftPresenter;
    private WCAToggleSwitch toggleSwitch;

    private FrameLayout contentFrame;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolbar() {
        initRightText();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        drawerLayout = findView(R.id.id_drawerlayout);
        // 锁定侧滑菜单
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        radioGroup = findView(R.id.home_radiogroup);
        titleView = findView(R.id.main_title);
        guessCircuitView = findView(R.id.toolbar_right_guess_circuit_iv);
        guessCircuitView.setOnClickListener(new GuessCircuitClickListener(this));
        setupTabIcons();
        // 切换开关
        toggleSwitch = findView(R.id.wca_toggleswitch);
        // The hosting activity must be a MainActivityPresenter, or this cast throws
        // ClassCastException.
        toggleSwitch.setIMaiToggleStatusChangeListneer((MainActivityPresenter) getActivity());

        // 角标View
        badgeButton = findView(R.id.bt4);
        // The badge is attached to tab button bt4; setTextRes only shows or hides it and never
        // sets a number on it.
        badgeView = new BadgeView(getActivity(), badgeButton);
        badgeView.setTextScaleX(10);
        badgeView.setBadgeMargin(DensityUtil.dpToPx(getActivity(), 16), DensityUtil.dpToPx(getActivity(), 3));
        // 功能引导
        if (UserPrefs.isIndexGuide()) {
            findView(R.id.home_cloud_rl).setVisibility(View.GONE);
        }
        // 占位文本
        rightText.setText("    ");
    }

    /**
     * Gives each radio button a 22dp square top icon chosen by its position. The group must hold
     * at most six children, because a child at position 6 or higher leaves top null and setBounds
     * would throw.
     */
    private void setupTabIcons() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            Drawable top = null;
            int dip = DensityUtil.dpToPx(getActivity(), 22);
            switch (i) {
                case 0:
                    top = getActivity().getResources().getDrawable(R.drawable.home_tab_home_selector);
                    break;
                case 1:
                    top = getActivity().getResources().getDrawable(R.drawable.home_tab_match_selector);
                    break;
                case 2:
                    top = getActivity().getResources().getDrawable(R.drawable.home_tab_game_selector);
                    break;
                case 3:
                    top = getActivity().getResources().getDrawable(R.drawable.home_tab_find_selector);
                    break;
                case 4:
                    top = getActivity().getResources().getDrawable(R.drawable.home_tab_live_selector);
                    break;
                case 5:
                    top = getActivity().getResources().getDrawable(R.drawable.home_tab_mine_selector);
                    break;
            }
            // setBounds is required because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws each drawable with the bounds already set on it.
            top.setBounds(0, 0, dip, dip);
            rb.setCompoundDrawables(null, top, null, null);
        }
    }

    public boolean isDrawerOpen() {
        // 3 is the value of Gravity.LEFT, so this asks about the left drawer, as closeDrawer does.
        return drawerLayout.isDrawerOpen(3);
    }

    @Override
    public View getRootView() {
        // Falls back to a lookup while drawerLayout is unset, that is, before initWidget has run.
        return drawerLayout == null ? findView(R.id.id_drawerlayout) : drawerLayout;
    }

    @Override
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setTitle(String title) {
        // The right text is hidden on the mine tab, recognized by matching the title against the
        // main_tab_mine string, and shown for every other title.
        if (getActivity().getResources().getString(R.string.main_tab_mine).equals(title)) {
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
    }

    @Override
    public void selectTab(int tabId) {
        // The home tab swaps the title for the toggle and relabels its two sides; any other tab id
        // shows the title and hides the toggle.
        if (tabId == R.id.main_home_tab_rb) {
            toggleSwitch.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            toggleSwitch.setLefText(getActivity().getString(R.string.main_tab_home_switch_home));
            toggleSwitch.setRightText(getActivity().getString(R.string.main_tab_home_switch_news));
        } else {
            toggleSwitch.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setIconRes(int status) {
        // 0 selects the left side; any other value, negative ones included, selects the right.
        if (status == 0) {
            toggleSwitch.selectLeft();
        } else {
            toggleSwitch.selectRight();
        }
    }

    @Override
    public void setTextRes(int count) {
        // Only the sign matters: 0 or a negative count hides the badge, which is why
        // MainActivityReceiver passes 0 on logout.
        if (count > 0) {
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    @Override
    public int getDefaultTab() {
        return 0;
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(3);
    }

    public MainLeftFragmentPresenter getLeftPresenter() {
        return leftPresenter;
    }

    public void onUserQuit() {

    }

    public void onDataRefresh() {

    }

    /**
     * Forwards to onDataRefresh, which is empty in this class, so the call does nothing unless
     * onDataRefresh is overridden.
     */
    public void onAvatarChanged() {
        onDataRefresh();
    }

    public void setGuessCircuitVisible(boolean visible) {
        guessCircuitView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private Drawable createHeaderDrawable() {
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_main_left_default_header);
        bitmap = BitmapUtils.roundBitmapCorners(bitmap, DensityUtil.dpToPx(20));
        return new BitmapDrawable(bitmap);
    }

    public void setCloudVisible(boolean visible) {
        if (rightText != null) {
            rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRightClick(View v) {
        // The activity must implement ShareDialog.ShareActionListener for this cast to succeed.
        new ShareDialog(getActivity(), (ShareDialog.ShareActionListener) getActivity()).show();
    }

    public void openGuessCircuit() {
        // Hides the guide and records it as seen, so initWidget and showCloudLayout keep it hidden
        // afterwards.
        if (findView(R.id.home_cloud_rl).getVisibility() == View.VISIBLE) {
            findView(R.id.home_cloud_rl).setVisibility(View.GONE);
        }
        // Recording the guide as seen makes initWidget and showCloudLayout keep it hidden from now
        // on.
        UserPrefs.setIndexGuide(true);
        Intent intent = new Intent(getActivity(), GuesscCrcuitActivityPresenter.class);
        // The "from" extra names the home page as the source; GuessCircuitClickListener starts the
        // same screen without it.
        intent.putExtra("from", "首页");
        getActivity().startActivity(intent);
    }

    public void showCloudLayout() {
        // Shows the guide only when it has not been seen and is not already visible; once
        // openGuessCircuit records it, login broadcasts no longer bring it back.
        if (!UserPrefs.isIndexGuide() && findView(R.id.home_cloud_rl).getVisibility() != View.VISIBLE) {
            findView(R.id.home_cloud_rl).setVisibility(View.VISIBLE);
        }
    }

    public void checkHomeTab() {
        // Switches to the home tab through the group; RadioGroup notifies the listener given to
        // setOnCheckedChangeListener when the checked id actually changes.
        radioGroup.check(R.id.main_home_tab_rb);
    }
}

/*
 * Holds the views of the left side panel and switches them between a logged-in profile and a
 * logged-out login prompt. showUserInfo fills name, level, gold, honor and diamond from a
 * UserInfoRespBean and shows the profile group. showLoggedOutState hides that group and shows the
 * login layout, and updateWealth rewrites just gold and diamond after a conversion. The avatar and
 * the header background both come from UserPrefs.getAvatarDrawable, the background as a rounded
 * copy. initWidget has to run first, since the other view methods read the fields it fills.
 */
package com.melvilin.game.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.http.model.UserInfoRespBean;
import com.melvilin.game.util.BitmapUtils;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainLeftDelegate extends LoadDataDelegate {

    private RelativeLayout quitLayout;
    private RelativeLayout settingLayout;
    private TextView nameView;
    private TextView levelView;
    private TextView goldView;
    private TextView honorView;
    private TextView diamondView;
    private TextView likeGameView;
    private Button dropDownButton;
    private ListView itemListView;
    private ListView gameListView;
    private Button signinButton;
    private Button rechargeButton;
    private LinearLayout loginLayout;
    private LinearLayout nameLevelLayout;
    private LinearLayout goldDiamondLayout;
    private ImageView headerBgView;
    private CircleImageView avatarView;

    @Override
    public int getLayoutId() {
        return R.layout.main_left_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        signinButton = findView(R.id.main_left_signin_btn);
        rechargeButton = findView(R.id.main_left_recharge_btn);
        headerBgView = findView(R.id.main_left_header_bg_iv);
        avatarView = findView(R.id.main_left_header_civ);
        loginLayout = findView(R.id.main_left_login_ll);
        nameLevelLayout = findView(R.id.main_left_namelevel_ll);
        goldDiamondLayout = findView(R.id.main_left_golddiamond_ll);
        nameView = findView(R.id.main_left_name_tv);
        levelView = findView(R.id.main_left_level_tv);
        goldView = findView(R.id.main_left_gold_tv);
        honorView = findView(R.id.main_left_honor_tv);
        diamondView = findView(R.id.main_left_diamond_tv);
        itemListView = findView(R.id.main_left_item_lv);
        likeGameView = findView(R.id.main_left_like_game_tv);
        gameListView = findView(R.id.main_left_game_select_lv);
        dropDownButton = findView(R.id.main_left_drop_down_btn);
        quitLayout = findView(R.id.main_left_quit_tv);
        settingLayout = findView(R.id.main_left_setting_rl);
        // 功能引导点击后隐藏
        if (UserPrefs.isHomeCloudRecovered()) {
            findView(R.id.home_cloud_recover_rl).setVisibility(View.GONE);
        }
    }

    public void setSigninText(int id) {
        signinButton.setText(getActivity().getResources().getString(id));
    }

    public CircleImageView getAvatarView() {
        return avatarView;
    }

    public Button getSigninButton() {
        return signinButton;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getLevelView() {
        return levelView;
    }

    public TextView getGoldView() {
        return goldView;
    }

    public TextView getHonorView() {
        return honorView;
    }

    public TextView getDiamondView() {
        return diamondView;
    }

    public ListView getItemListView() {
        return itemListView;
    }

    public ListView getGameListView() {
        return gameListView;
    }

    public Button getDropDownButton() {
        return dropDownButton;
    }

    public Button getRechargeButton() {
        return rechargeButton;
    }

    public ImageView getHeaderBgView() {
        return headerBgView;
    }

    public RelativeLayout getQuitLayout() {
        return quitLayout;
    }

    /**
     * Returns the same view as getDiamondView.
     */
    public TextView getDiamondTextView() {
        return diamondView;
    }

    /**
     * A non-null userInfo must also carry non-null user, experienceLevelInfo and wealth, since
     * each is dereferenced. A null userInfo blanks all five texts but still shows the profile
     * group and hides the login layout.
     */
    void showUserInfo(UserInfoRespBean userInfo) {
        signinButton.setVisibility(View.VISIBLE);
        rechargeButton.setVisibility(View.VISIBLE);
        headerBgView.setVisibility(View.VISIBLE);
        nameLevelLayout.setVisibility(View.VISIBLE);
        goldDiamondLayout.setVisibility(View.VISIBLE);
        likeGameView.setVisibility(View.VISIBLE);
        dropDownButton.setVisibility(View.VISIBLE);
        gameListView.setVisibility(View.VISIBLE);
        loginLayout.setVisibility(View.GONE);

        // 用户数据
        if (userInfo != null) {
            nameView.setText(userInfo.user.userName);
            levelView.setText("LV" + userInfo.experienceLevelInfo.Level);
            // Only gold gets thousand separators, as in updateWealth; honor and diamond are shown
            // as plain numbers.
            goldView.setText(NumberFormatUtil.addThousandSeparators(userInfo.wealth.WealthNumber + ""));
            honorView.setText(userInfo.wealth.Honor + "");
            diamondView.setText(userInfo.wealth.Diamond + "");
        } else {
            nameView.setText("");
            levelView.setText("");
            goldView.setText("");
            honorView.setText("");
            diamondView.setText("");
        }
        // Runs in both branches, so the avatar and background are reloaded from preferences even
        // when userInfo is null.
        refreshAvatarBackground();
    }

    /**
     * Also hides the like-game label, drop-down button and game list, which showUserInfo shows
     * again.
     */
    public void showLoggedOutState() {
        signinButton.setVisibility(View.GONE);
        rechargeButton.setVisibility(View.GONE);
        headerBgView.setVisibility(View.GONE);
        nameLevelLayout.setVisibility(View.GONE);
        goldDiamondLayout.setVisibility(View.GONE);
        likeGameView.setVisibility(View.GONE);
        dropDownButton.setVisibility(View.GONE);
        gameListView.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
        // Only the avatar is reset to the default header; the hidden header background keeps its
        // last image until refreshAvatarBackground runs again.
        avatarView.setImageResource(R.mipmap.ic_main_left_default_header);

    }

    /**
     * Takes diamond first, then gold: updateWealth(5, 12000) shows 5 diamonds and passes "12000"
     * through addThousandSeparators for gold.
     */
    public void updateWealth(long diamond, long gold) {
        goldView.setText(NumberFormatUtil.addThousandSeparators(gold + ""));
        diamondView.setText(diamond + "");
    }

    public void onDataChanged() {
    }

    public void setAvatar(Bitmap bitmap) {
        avatarView.setImageBitmap(bitmap);
    }

    public void showLogoutConfirm(LogoutListener listener) {
        // Each call builds a new dialog whose listener wraps the given LogoutListener, so
        // confirming calls its onLogout.
        ConfirmDialog2 dialog2 = new ConfirmDialog2(getActivity(), new LogoutConfirmListener(this, listener));
        dialog2.show();
        dialog2.setTitle(R.string.home_nagigationView_loginout_title);
        dialog2.setMessage(R.string.home_nagigationView_loginout_tips);
    }

    public void refreshAvatarBackground() {
        // One drawable feeds both the avatar and the background, so the two match after every
        // call.
        Drawable drawable = UserPrefs.getAvatarDrawable();
        avatarView.setImageDrawable(drawable);
        // 侧边栏背景
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        // Rounded with a fixed 60, not with a value converted from dp the way MainDelegate
        // converts its 20.
        bitmap = BitmapUtils.roundBitmapCorners(bitmap, 60);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        headerBgView.setBackgroundDrawable(bitmapDrawable);
    }

    public void hideCloudRecover() {
        // The visibility check makes repeat calls do nothing, so the preference is written only
        // while the guide is still showing.
        if (findView(R.id.home_cloud_recover_rl).getVisibility() != View.GONE) {
            UserPrefs.setHomeCloudRecover(true);
            findView(R.id.home_cloud_recover_rl).setVisibility(View.GONE);
        }
    }
}

/*
 * Presenter for the side drawer. It builds the menu and game lists, switches the view between
 * logged-in and logged-out states, and keeps the gold, honor and diamond figures current.
 * Login-related local broadcasts arrive through MainLeftReceiver and socket pushes through
 * SocketPushListener; both are registered in onCreate and removed in onDestroy. Wealth is shared
 * through SessionCache.userInfo, which the exchange dialog reads and the push listener writes.
 * Separate listener classes receive this presenter and call back into its methods.
 */
package com.melvilin.game.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.UserInfoRespBean;
import com.melvilin.game.main.avatar.AvatarSelectActivityPresenter;
import com.melvilin.game.main.signin.SigninActivityPresenter;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.socket.NotifyRecharge;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.WealthChange;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.DialogUtils;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ExchangeGoldDialog;
import com.melvilin.game.widgets.dialog.SelectPicDialog;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 侧滑菜单
 */

public class MainLeftFragmentPresenter extends FragmentPresenter<MainLeftDelegate> implements LogoutListener {

    private static final String TAG = "MainLeftFragme";

    /**
     * Set in initMenu. onLoggedIn and onLoggedOut dereference it, so initMenu must have run before
     * either is called.
     */
    private MenuItemAdapter menuAdapter;
    /**
     * 侧滑菜单项
     */
    List<MenuItemBean> menuItems;

    /**
     * 游戏列表
     */
    List<GameItemBean> gameItems;

    /**
     * 选择游戏适配器
     */
    GameSelectAdapter gameAdapter;

    /**
     * Kept as a field so that onDestroy removes the same instance that onCreate added to the push
     * handler.
     */
    SocketPushListener socketListener = new SocketPushListener();

    /**
     * 登录广播接收
     */
    private BroadcastReceiver loginReceiver = new MainLeftReceiver(this);

    /**
     * Static bridge that lets ConvertGoldListener reach the private requestGoldConvert.
     */
    static void convertGold(MainLeftFragmentPresenter presenter, int convertType, int convertNum, int goldNum) {
        presenter.requestGoldConvert(convertType, convertNum, goldNum);
    }

    /**
     * Static bridge to the private requestUserInfo for other classes in this package.
     */
    static void loadUserInfo(MainLeftFragmentPresenter presenter, boolean force) {
        presenter.requestUserInfo(force);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible, a true shown flag from SigninManager switches the
        // sign-in button text. A false flag leaves the current text unchanged.
        if (!hidden) {
            SigninManager.getInstance();
            if (SigninManager.shown) {
                viewDelegate.setSigninText(R.string.home_nagigationView_signin);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected Class<MainLeftDelegate> getViewClass() {
        return MainLeftDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocketClient.getInstance().getPushHandler().addListener(socketListener);
        // Listens for login, register, avatar change, quit, sign-in finished and guess success
        // actions. The login_user_auto_login action sent by AutoLoginCallback is not in this list.
        registerReceiver(loginReceiver, new String[]{"login_user_login", "login_user_register", "avatar_changed",
                "login_user_quit", "signin_signin_finished", "guess_startbuddy_guess_success"});
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 初始化菜单
        initMenu();
        bindInviteClick();
        // A stored token alone selects the logged-in setup here, before any session check.
        if (!TextUtils.isEmpty(UserPrefs.getToken())) {
            // 已登录
            onLoggedIn();
            initGameList();
        }
        bindProfileClick();
        // A false session flag switches the view to the logged-out state even when a token exists,
        // for example after AutoLoginCallback receives a non-200 code.
        if (!UserPrefs.getSessionFlag()) {
            viewDelegate.showLoggedOutState();
            viewDelegate.showContent();
        }
        SigninManager.getInstance();
        if (SigninManager.shown) {
            viewDelegate.setSigninText(R.string.home_nagigationView_signin);
        }
        // A single MainLeftClickListener, holding this presenter, handles all of these ids.
        viewDelegate.setOnClickListener(
                new MainLeftClickListener(MainLeftFragmentPresenter.this),
                R.id.main_left_signin_btn,
                R.id.main_left_recharge_btn,
                R.id.main_left_login_tv,
                R.id.main_left_register_tv,
                R.id.main_left_quit_tv,
                R.id.main_left_setting_rl,
                R.id.main_left_gold_tv,
                R.id.main_left_diamond_tv,
                R.id.home_cloud_recover_rl,
                R.id.main_left_invite_rl
        );
    }

    final void openSignin() {
        startActivity(new Intent(getContext(), SigninActivityPresenter.class));
    }

    final void openRecharge() {
        startPage(RechargeActivityPresenter.class);
    }

    /**
     * 绑定个人资料的点击
     */
    final void bindProfileClick() {
        viewDelegate.getAvatarView().setOnClickListener(new MainLeftGuardClickListener(this));
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // 初始化菜单项
        buildMenuItems();
        // The adapter is built on the menuItems list itself, and buildMenuItems later refills that
        // same list in place.
        menuAdapter = new MenuItemAdapter(getContext(), menuItems);
        viewDelegate.getItemListView().setAdapter(menuAdapter);
        viewDelegate.getItemListView().setOnItemClickListener(new MainLeftMenuItemClickListener(this));
    }

    /**
     * Each page opened here gets a from extra set to the main_tab_mine string.
     */
    public void startPage(Class presenterClass) {
        Intent i = new Intent(getContext(), presenterClass);
        i.putExtra("from", getString(R.string.main_tab_mine));
        startActivity(i);
    }

    /**
     * Clears and reuses the existing list instead of replacing it, so an adapter already holding
     * it sees the new entries. Calling it twice still yields five items, not ten.
     */
    public List<MenuItemBean> buildMenuItems() {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        } else {
            menuItems.clear();
        }
        menuItems.add(new MenuItemBean(R.mipmap.ic_main_left_person_info, getString(R.string.home_nagigationView_mine)));
        menuItems.add(new MenuItemBean(R.mipmap.ic_main_left_account_manager, getString(R.string.home_nagigationView_account)));
        menuItems.add(new MenuItemBean(R.mipmap.ic_main_left_transaction, getString(R.string.home_nagigationView_recharge)));
        menuItems.add(new MenuItemBean(R.mipmap.ic_main_left_collect, getString(R.string.home_nagigationView_collect)));
        menuItems.add(new MenuItemBean(R.mipmap.ic_main_left_convert_gold, getString(R.string.home_nagigationView_exchange_gold)));
        return menuItems;
    }

    public List<GameItemBean> buildGameItems() {
        // The list is built once and cached, so later calls return the same four-item list.
        if (gameItems != null) return gameItems;
        gameItems = new ArrayList<>();
        gameItems.add(new GameItemBean(R.mipmap.ic_game_dota_normal, R.mipmap.ic_game_dota_press));
        gameItems.add(new GameItemBean(R.mipmap.ic_game_lol_normal, R.mipmap.ic_game_lol_press));
        gameItems.add(new GameItemBean(R.mipmap.ic_game_hearth_stone_normal, R.mipmap.ic_game_hearth_stone_press));
        gameItems.add(new GameItemBean(R.mipmap.ic_game_dota_normal, R.mipmap.ic_game_dota_press));
        return gameItems;
    }

    /**
     * 初始化遊戲列表
     */
    private void initGameList() {
        // Each call installs a new adapter and a new item listener over the cached game items.
        gameAdapter = new GameSelectAdapter(getContext(), buildGameItems());
        viewDelegate.getGameListView().setAdapter(gameAdapter);
        viewDelegate.getGameListView().setOnItemClickListener(new MainLeftItemClickListener(this));
    }

    private void bindInviteClick() {
        viewDelegate.getDropDownButton().setOnClickListener(new MainLeftScrollClickListener(this));
    }

    private void requestUserInfo(boolean force) {
        // The reply is handled by UserInfoCallback, which receives this presenter.
        com.a.a.b_2.b(ApiUrls.GET_USER_URL).a((Object) ApiUrls.GET_USER_URL)
                .b(new UserInfoCallback(this));
    }

    private void requestUserStatus() {
        // The user id is appended as a userId query parameter, and the reply goes to
        // UserWealthCallback.
        com.a.a.b_2.a(ApiUrls.GET_USER_WEALTH_URL + "?userId=" + UserPrefs.getUserId())
                .a(ApiUrls.GET_USER_WEALTH_URL)
                .b(new UserWealthCallback(MainLeftFragmentPresenter.this));
    }

    @Override
    public void onDestroy() {
        // Each URL passed here is one used when building requests in this class or in
        // NetWorkChangeReceiver. The last two lines undo the listener and receiver registration
        // made in onCreate.
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.GET_USER_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.IS_LOGIN_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.GET_USER_WEALTH_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.CONVERT_TO_GOLD_URL);
        SocketClient.getInstance().getPushHandler().removeListener(socketListener);
        unregisterActionReceiver(loginReceiver);
    }

    public void onLoggedIn() {
        // showUserInfo receives null before any user data is passed. The quit row is then made
        // visible and the menu list is rebuilt.
        requestUserInfo(true);
        initGameList();
        viewDelegate.showUserInfo((UserInfoRespBean) null);
        viewDelegate.getQuitLayout().setVisibility(View.VISIBLE);
        menuAdapter.setItems(buildMenuItems());
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogout() {
        // login_user_quit is broadcast before onLoggedOut clears the stored preferences. Because
        // that action is in this presenter's own receiver filter, MainLeftReceiver can receive it
        // too.
        sendLocalBroadcast(new Intent("login_user_quit"));
        onLoggedOut();
    }

    /**
     * 登出回调
     */
    public void onLoggedOut() {
        // UserPrefs is wiped before the quit row is hidden and the logged-out view is shown.
        UserPrefs.clear();
        viewDelegate.getQuitLayout().setVisibility(View.GONE);
        viewDelegate.showLoggedOutState();
        menuAdapter.setItems(buildMenuItems());
        menuAdapter.notifyDataSetChanged();
    }

    final void resetUserView() {
        viewDelegate.refreshAvatarBackground();
    }

    final void openAvatarSelect() {
        startActivity(new Intent(getContext(), AvatarSelectActivityPresenter.class));
    }

    final void showConvertGoldDialog() {
        // Cached wealth is needed for the dialog limits. If userInfo or its wealth is missing, no
        // dialog is shown at all.
        if (SessionCache.userInfo == null || SessionCache.userInfo.wealth == null) return;
        ExchangeGoldDialog dialog = new ExchangeGoldDialog(getContext(), new ConvertGoldListener(MainLeftFragmentPresenter.this));
        dialog.show();
        // Limits are applied after show, using the diamond and honor balances.
        dialog.setLimits(SessionCache.userInfo.wealth.Diamond, SessionCache.userInfo.wealth.Honor);
    }

    private void requestGoldConvert(final int convertType, int convertNum, int goldNum) {

        // LinkedHashMap keeps the parameters in insertion order: convertType, then convertNum,
        // then goldNum.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("convertType", convertType + "");
        params.put("convertNum", convertNum + "");
        params.put("goldNum", goldNum + "");

        // convertType is passed to ConvertGoldCallback along with this presenter.
        com.a.a.b_2.b(ApiUrls.CONVERT_TO_GOLD_URL)
                .a((Object) ApiUrls.CONVERT_TO_GOLD_URL)
                .a(params, new boolean[0])
                .b(new ConvertGoldCallback(MainLeftFragmentPresenter.this, convertType));
    }

    /**
     * Maps server codes to messages: 402 not enough diamonds, 403 no diamond-to-gold rule, 404 no
     * wealth record, 405 wrong amount, 502 conversion failed, 20012 no such user, 20069 not enough
     * honor, 20075 wrong conversion type. Any other code gives the generic failure text.
     */
    public String getConvertErrorMessage(int code) {
        if (402 == code) {
            return "用户钻石不足";
        }
        if (403 == code) {
            return "无钻石金币兑换规则";
        }
        if (404 == code) {
            return "无用户财富信息";
        }
        if (405 == code) {
            return "兑换金额不正确";
        }
        if (502 == code) {
            return "兑换金币失败";
        }
        if (20012 == code) {
            return "该用户不存在";
        }
        if (20069 == code) {
            return "荣誉点数量不足";
        }
        if (20075 == code) {
            return "财富转金币类型错误";
        }

        return "兑换失败";
    }

    private void showTipDialog() {
        // SettingsDialogListener receives this presenter, and setupDialog runs only after the
        // dialog is shown.
        SelectPicDialog dlg = new SelectPicDialog(getContext(), new SettingsDialogListener(MainLeftFragmentPresenter.this));
        dlg.show();
        DialogUtils.setupDialog(dlg);
    }

    public void onAvatarCropped(Intent data) {
        // The cropped bitmap is read from the data extra. When the intent has no extras, nothing
        // changes.
        Bundle extras = data.getExtras();
        if (extras != null) {
            // 获取到裁剪后的头像
            Bitmap bm = extras.getParcelable("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            viewDelegate.setAvatar(bm);
        }
    }

    /**
     * Applies server pushes to both SessionCache and the drawer's text views, with the command id
     * selecting the payload type.
     */
    public class SocketPushListener implements SocketListener {

        @Override
        public void onMessage(RpcResponse response) {
            // Command 15052 carries a WealthChange. The new wealth is truncated to long for both
            // the cache and the display, so 1520.0 becomes the string 1520 before separators are
            // added.
            if (response.getHeader().getCommandId() == 15052) {
                WealthChange wealthChange = (WealthChange) response.getData();
                SessionCache.userInfo.wealth.WealthNumber = (long) wealthChange.getNewWealth();
                SessionCache.userInfo.wealth.Honor = wealthChange.getHonor();
                com.orhanobut.logger.Logger.d("收到金币改变 : " + wealthChange.toString());
                viewDelegate.getGoldView().setText(NumberFormatUtil.addThousandSeparators("" + (long) wealthChange.getNewWealth()));
                // Honor is always written to the cache but shown only when it is zero or more, so
                // a negative value leaves the old text on screen.
                if (wealthChange.getHonor() >= 0) {
                    viewDelegate.getHonorView().setText(wealthChange.getHonor() + "");
                }
            } else if (response.getHeader().getCommandId() == 15053) {
                NotifyRecharge notifyRecharge = (NotifyRecharge) response.getData();
                com.orhanobut.logger.Logger.d("收到充值成功的推送 : " + notifyRecharge.toString());
                // Only a push whose uid equals the stored user id updates the diamond text and
                // cache. Pushes for any other uid are ignored.
                if (notifyRecharge.uid == UserPrefs.getUserId().longValue()) {
                    viewDelegate.getDiamondTextView().setText(notifyRecharge.diamond + "");
                    SessionCache.userInfo.wealth.Diamond = (int) notifyRecharge.diamond;
                }
            }
        }
    }

}

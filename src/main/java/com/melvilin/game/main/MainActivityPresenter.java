/*
 * Runs the app's main screen. It switches tab fragments by tag, reacts to socket pushes and
 * broadcasts, offers app updates and shares an app link. A tab change flows selectTab -> tabTagFor
 * -> createTabFragment, and tabTagFor records currentTabId. CommandListener and onIndexChanged
 * read currentTabId to decide whether to flag unread items on the find tab and where to route
 * index changes. onCreate registers the receivers and the push listener, onStart re-adds the
 * listener if it was removed, and onDestroy unregisters the receivers, clears the push handler and
 * deletes cached chat rows.
 */
package com.melvilin.game.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.share.ShareHandler;
import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.db.chat.ChatDaoHelper;
import com.melvilin.game.find.FindFragmentPresenter;
import com.melvilin.game.game.GameFragmentPresenter;
import com.melvilin.game.home.HomeFragmentPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.model.UpDataBean;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.race.RaceFragmentPresenter;
import com.melvilin.game.socket.Message2;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.WealthChange;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.SettingsNavigator;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ProgressPromptDialog;
import com.melvilin.game.widgets.dialog.ShareDialog;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class MainActivityPresenter extends BaseToolbarActivityPresenter<MainDelegate> implements IndexSelectListener, ShareDialog.ShareActionListener {
    /**
     * Tag strings serve both as FragmentManager tags and as the EXTRA_TAB value read in onCreate,
     * and tabResIdFor maps them back to radio-button ids.
     */
    public static final String TAB_HOME_TAG = "m_t_t_h";
    private static final String TAB_GAME_TAG = "m_t_t_g";
    private static final String TAB_RACE_TAG = "m_t_t_r";
    private static final String TAB_FIND_TAG = "m_t_t_f";
    private static final String TAB_LIVE_TAG = "m_t_t_l";
    private static final String TAB_MINE_TAG = "m_t_t_m";
    private static final String EXTRA_TAB = "m_t_c";

    /**
     * Starts as null, so the first selectTab finds no old fragment to hide; afterwards it holds
     * the tag of the visible fragment.
     */
    private String currentTag;
    /**
     * Gates only command 15001 in CommandListener; 15005 pushes pass regardless. onStart sets it
     * back to true.
     */
    private boolean commandEnabled = true;
    public void setCommandEnabled(boolean enabled) {
        this.commandEnabled = enabled;
    }

    FindFragmentPresenter findPresenter;

    /**
     * Set by the first back press; while true, the next back press clears chat rows and leaves.
     */
    boolean exitPending = false;

    private Timer exitTimer;

    /**
     * Updated inside tabTagFor on every selectTab call, even when the tag turns out to be the
     * current one and selectTab returns early.
     */
    private int currentTabId = R.id.main_home_tab_rb;

    @Override
    protected Class<MainDelegate> getViewClass() {
        return MainDelegate.class;
    }

    private MainActivityPresenter.CommandListener commandListener= new MainActivityPresenter.CommandListener();
    private NetWorkChangeReceiver networkReceiver = new NetWorkChangeReceiver();

    ArrayList<Message2> messages =new ArrayList<>();
    public ArrayList<Message2> getMessages(){
        return messages;
    }
    ArrayList<BuddyApplyNotice> buddyApplies=new ArrayList<>();
    public ArrayList<BuddyApplyNotice> getBuddyApplies(){
        return buddyApplies;
    }

    /**
     * Registered in onCreate for the custom action strings listed there and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver receiver = new MainActivityReceiver(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view must be wired before selectTab runs below, because tabTagFor writes the title
        // and cloud visibility through viewDelegate.
        viewDelegate.setOnCheckedChangeListener(new MainTabCheckListener(this));
        viewDelegate.getToolbar().setNavigationOnClickListener(new MainMenuClickListener(this));

        Intent intent = getIntent();
        if (intent != null) {

            // A tag that matches none of the TAB_*_TAG constants maps to 0 in tabResIdFor, and
            // tabTagFor returns null for 0, so selectTab then changes nothing. For example,
            // "m_t_t_g" maps to the game tab id.
            String tab = intent.getStringExtra(EXTRA_TAB);
            if (!TextUtils.isEmpty(tab)) {
                selectTab(tabResIdFor(tab));
            }else {
                selectTab(R.id.main_home_tab_rb);
            }
        }else {
            selectTab(R.id.main_home_tab_rb);
        }



        registerReceiver(receiver,"aciton_home_viewpager","aciton_game_viewpager","receive_message_from_socket"
                , "main_clear_friend_message","login_user_quit","avatar_changed"
                ,"login_user_login","login_user_auto_login","login_user_register");

        // One instance serves two roles: it is the find tab's fragment returned by
        // createTabFragment, and it receives unread counts from CommandListener.
        findPresenter = new FindFragmentPresenter();
        SocketClient.getInstance().getPushHandler().addListener(commandListener);
        SigninManager.getInstance().checkAndFetch(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The connectivity receiver is registered separately from the custom-action receiver, and
        // onDestroy releases each through its own call.
        registerReceiver(networkReceiver, filter);

        checkAppVersion();

        viewDelegate.setOnClickListener(new HomeCloudClickListener(this),R.id.home_cloud_rl);
    }



    /**
     * Receives every socket push. For 15052 it updates the cached wealth and honor. For 15001 and
     * 15005 it marks unread items and stores the payload in SessionCache, skipping duplicates.
     */
    public class CommandListener implements SocketListener {
        @Override
        public void onMessage(RpcResponse response) {

            com.orhanobut.logger.Logger.d("CommandId  : " + response.getHeader().getCommandId());
            if (response.getHeader().getCommandId() == 15052) {
                WealthChange wealthChange = (WealthChange) response.getData();
                // The new wealth value is cast to long before it is stored. Honor is overwritten
                // only when the push carries a positive value, so a zero honor leaves the cached
                // one unchanged.
                SessionCache.userInfo.wealth.WealthNumber = (long) wealthChange.getNewWealth();
                if (wealthChange.getHonor() > 0) {
                    SessionCache.userInfo.wealth.Honor = wealthChange.getHonor();
                }
            }
            // Passes 15001 only while commandEnabled is true and passes 15005 always. Either is
            // rejected when its payload is a BuddyApplyNotice sent by the current user. For
            // example, with commandEnabled false, a 15001 message is ignored, while a 15005 notice
            // from sender 7 to user 3 still passes.
            if (((commandEnabled && response.getHeader().getCommandId() == 15001) || response.getHeader().getCommandId() == 15005)
                    && (!(response.getData() instanceof BuddyApplyNotice)
                    || ((BuddyApplyNotice) response.getData()).getSenderId() != UserPrefs.getUserId())) {

                //收到消息的标识，显示给find fragment
                if (currentTabId != R.id.main_find_tab_rb) {
                    // Skipped while the find tab is showing, so the badge only appears for pushes
                    // that arrive on other tabs.
                    findPresenter.setUnreadCount(1);
                    viewDelegate.setTextRes(1);
                }

                if (response.getHeader().getCommandId() == 15001) {
                    Message2 message = (Message2) response.getData();
                        // Relies on Message2 equality through contains, so a message equal to one
                        // already cached is not added again.
                        if (!SessionCache.socketMessages.contains(message))
                            SessionCache.socketMessages.add(message);
                }
                if(response.getHeader().getCommandId() == 15005) {
                    BuddyApplyNotice notice = (BuddyApplyNotice) response.getData();
                    if (notice.getSenderId() != UserPrefs.getUserId()) {//防止自己给自己发信息
                        // Deduplicates by sender id and not by equality. If a notice from sender 7
                        // is already cached, a second notice from 7 returns here without being
                        // added.
                        for (BuddyApplyNotice mNotice : SessionCache.socketListeners) {
                            if (mNotice.getSenderId() == notice.getSenderId()) {
                                return;
                            }
                        }
                        if (!SessionCache.socketListeners.contains(notice))
                            SessionCache.socketListeners.add(notice);
                    } else {
                        return;
                    }
                }

            }
        }
    }


    ProgressPromptDialog promptDialog;

    final void requestGreenHandGuide(){
        com.a.a.b_2.b(ApiUrls.GREEN_HAND_GUIDE_URL).a((Object) ApiUrls.GREEN_HAND_GUIDE_URL)
                .b(new ServerCheckCallback(this));
    }

    private void checkAppVersion(){
        com.a.a.b_2.a(ApiUrls.CHECK_APP_VERSION_URL).a(ApiUrls.CHECK_APP_VERSION_URL)
                .b(new UpdateCheckCallback(this));
    }
    void showUpdateDialog(BaseResponse<UpDataBean> mBaseBean){

        // Any "|" in the version description becomes a line break. The two button labels come from
        // the string literals passed here, and UpdateProgressListener receives the response so it
        // can start the download.
        promptDialog = new ProgressPromptDialog(this, ProgressPromptDialog.DialogType.PROMPT,
                "更新提示", mBaseBean.t.appVersionDesc.replace("|", "\n"),
                ProgressPromptDialog.ButtonMode.TWO, "稍后提醒", "立即更新", new UpdateProgressListener(this, mBaseBean));
        promptDialog.setCanceledOnTouchOutside(false);
        // A forced update makes the dialog non-cancelable by the back key, and touches outside
        // never dismiss it.
        promptDialog.setCancelable(!mBaseBean.t.appForceUpdate);
        promptDialog.show();
        // Reads the action button's layout params after show(), then aligns the button to the
        // parent's left edge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) promptDialog.getActionButton().getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        promptDialog.getActionButton().setLayoutParams(layoutParams);
        //根据ForceUpdate设置
        if(mBaseBean.t.appForceUpdate){
            // With a forced update, only the action button is left.
            promptDialog.hideLeftButton();
        }

    }

    void downloadApk(BaseResponse<UpDataBean> mBaseBean,ProgressBar pb){
        // The regex "\\\\" matches a single backslash, so Windows-style paths are normalised
        // first. For example, "apk\\v2\\game.apk" becomes "apk/v2/game.apk", and the last segment,
        // "game.apk", becomes the file name.
        String tempTipWords = mBaseBean.t.appVersionApk.replaceAll("\\\\","/");
        String fileName = tempTipWords.split("/")[tempTipWords.split("/").length-1];
        com.a.a.b_2
                .a(mBaseBean.t.appVersionApk)
                .a(this)
                .b(new ApkDownloadCallback(this,
                        getCacheDir().getAbsolutePath(),fileName,pb));//自定义文件下载 可以自定义下载目录及文件名称
    }


    /**
     * Launches this screen on a given tab. The tab must be one of the TAB_*_TAG values, or the
     * screen opens with no tab selected.
     */
    public static void start(Context context, String tab) {
        Intent intent = new Intent(context, MainActivityPresenter.class);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    void selectTab(int tabResId) {

        String tag = tabTagFor(tabResId);
        // A null tag or the already visible tag leaves the fragments untouched. tabTagFor has
        // already run by this point, though, so the title and toolbar state are refreshed either
        // way.
        if (TextUtils.isEmpty(tag) || tag.equals(currentTag)) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        Fragment oldFragment = manager.findFragmentByTag(currentTag);
        // Tabs are hidden and shown rather than replaced, so each fragment keeps its state for as
        // long as the activity lives.
        if (oldFragment != null && !oldFragment.isHidden()) {
            transaction.hide(oldFragment);
        }
        currentTag = tag;

        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // The fragment is created lazily, on the first visit to its tab. If createTabFragment
            // returns null, currentTag still changes but nothing is added.
            fragment = createTabFragment(tabResId);
            if (fragment != null)
                transaction.add(R.id.home_container, fragment, tag);
        }else{
            if(fragment.isHidden())
                transaction.show(fragment);
        }
        transaction.commit();
        // Runs the transaction at once, so the next findFragmentByTag call sees the fragment just
        // added.
        manager.executePendingTransactions();
    }

    /**
     * Besides mapping an id to a tag, this records currentTabId, shows the cloud only on the home
     * tab at page 0, and shows the guess-circuit menu only on the game tab.
     */
    private String tabTagFor(int res){
        this.currentTabId = res;

        if(currentTabId == R.id.main_home_tab_rb){
            viewDelegate.setCloudVisible(HomeFragmentPresenter.pageIndex==0);
        }else{
            viewDelegate.setCloudVisible(false);
        }
        //处理竞猜场次菜单选项是否显示和分栏的切换
        viewDelegate.setGuessCircuitVisible(currentTabId == R.id.main_game_tab_rb);
        String tabTag = null;
        switch (res) {
            case R.id.main_home_tab_rb:
                tabTag = TAB_HOME_TAG;
                viewDelegate.setTitle(getString(R.string.main_tab_home));
                break;
            case R.id.main_race_tab_rb:
                viewDelegate.setTitle(getString(R.string.main_tab_race));
                tabTag = TAB_RACE_TAG;
                break;
            case R.id.main_game_tab_rb:
                viewDelegate.setTitle(getString(R.string.main_tab_game));
                tabTag = TAB_GAME_TAG;
                break;
            case R.id.main_find_tab_rb:
                viewDelegate.setTitle(getString(R.string.main_tab_find));
                // Opening the find tab resets its badge text, which CommandListener sets to 1.
                viewDelegate.setTextRes(0);
                tabTag = TAB_FIND_TAG;
                break;
            case R.id.main_live_tab_rb:
                viewDelegate.setTitle(getString(R.string.main_tab_live));
                tabTag = TAB_LIVE_TAG;
                break;
            case R.id.main_mine_tab_rb:
                viewDelegate.setTitle(getString(R.string.main_tab_mine));
                tabTag = TAB_MINE_TAG;
                break;
        }
        return tabTag;
    }

    /**
     * Inverse of tabTagFor. Unknown tags return 0.
     */
    private int tabResIdFor(String tabTag) {
        int res = 0;
        switch (tabTag) {
            case TAB_HOME_TAG:
                res = R.id.main_home_tab_rb;
                break;
            case TAB_GAME_TAG:
                res = R.id.main_game_tab_rb;
                break;
            case TAB_RACE_TAG:
                res = R.id.main_race_tab_rb;
                break;
            case TAB_LIVE_TAG:
                res = R.id.main_live_tab_rb;
                break;
            case TAB_FIND_TAG:
                res = R.id.main_find_tab_rb;
                break;
            case TAB_MINE_TAG:
                res = R.id.main_mine_tab_rb;
                break;
        }
        return res;
    }

    private Fragment createTabFragment(int resId) {
        FragmentPresenter fragment = null;
        switch (resId) {
            case R.id.main_home_tab_rb:
                fragment = new HomeFragmentPresenter();
                break;
            case R.id.main_race_tab_rb:
                fragment = new RaceFragmentPresenter();
                break;
            case R.id.main_game_tab_rb:
                fragment = new GameFragmentPresenter();
                break;
            case R.id.main_find_tab_rb:
                // Reuses the instance built in onCreate, so the unread counts set by
                // CommandListener reach the fragment the user sees.
                fragment = findPresenter;
                break;
            case R.id.main_mine_tab_rb:
                fragment = new MainLeftFragmentPresenter();
                break;
        }
        return fragment;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_action_shopping:
                viewDelegate.showToastRes(R.string.module_not_finish);
                break;

            case R.id.menu_action_charge:

                viewDelegate.showToastRes(R.string.module_not_finish);

                break;
            case R.id.menu_action_apply:
                viewDelegate.showToastRes(R.string.module_not_finish);
                break;
            case R.id.menu_action_analysis:
                viewDelegate.showToastRes(R.string.module_not_finish);
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onStart() {
        super.onStart();
        // The check prevents a second registration when onCreate has already added the listener.
        // It restores the listener after unregisterCommandListener has removed it.
        if(!SocketClient.getInstance().getPushHandler().hasListener(commandListener))
            SocketClient.getInstance().getPushHandler().addListener(commandListener);
        findPresenter.registerMessageListener();
        commandEnabled = true;
        findPresenter.setListening(true);
    }


    @Override
    protected void onDestroy() {
        unregisterActionReceiver(receiver);
        unregisterReceiver(networkReceiver);
        // Wipes every cached chat row when the activity is destroyed, as happens on the confirmed
        // back press.
        ChatDaoHelper.getInstance().getDaoSession(MainActivityPresenter.this).deleteAll(ChatBen.class);
        // Clears every listener on the shared push handler, not only commandListener.
        SocketClient.getInstance().getPushHandler().clear();
        com.a.a.b_2.a().a((Object) ApiUrls.CHECK_APP_VERSION_URL);
        if (exitTimer != null) {
            exitTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onIndexChanged(int index) {
        Intent intent = new Intent();
        // Home and game each get their own action and extra key, so only the fragment of the
        // current tab reacts to the index.
        if (currentTabId == R.id.main_home_tab_rb) {
            intent.setAction("main_toggle_status_change");
            intent.putExtra("main_toggle_tatus", index);
        } else if (currentTabId == R.id.main_game_tab_rb) {
            intent.setAction("game_toggle_status_change");
            intent.putExtra("game_toggle_tatus", index);
        }
        sendLocalBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the request-code checks, so share results are delivered whatever the
        // result code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Code 23 crops the image at SettingsNavigator.captureImagePath through a FileProvider
            // uri. Code 24 crops the uri returned in data. Code 25 hands the cropped result to the
            // left presenter. All three act only on RESULT_OK.
            if (requestCode == 23) {
                SettingsNavigator.startCrop(this, FileProvider.getUriForFile(this, SettingsNavigator.FILE_AUTHORITY, new File(SettingsNavigator.captureImagePath)));
            } else if (requestCode == 24) {
                SettingsNavigator.startCrop(this, data.getData());
            } else if (requestCode == 25) {
                viewDelegate.getLeftPresenter().onAvatarCropped(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            ChatDaoHelper.getInstance().getDaoSession(MainActivityPresenter.this).deleteAll(ChatBen.class);
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(MainActivityPresenter.this, R.string.home_exit, Toast.LENGTH_SHORT).show();
            if (exitTimer == null) {
                exitTimer = new Timer();
            }
            // After 2000 ms the timer runs MainPresenterResetTask. The same Timer is reused across
            // presses and cancelled in onDestroy.
            exitTimer.schedule(new MainPresenterResetTask(MainActivityPresenter.this), 2000L);
        }
    }



    @Override
    protected void onQuit() {
        viewDelegate.onUserQuit();
    }


    @Override
    protected void onLoginFinished() {
        // Fetches sign-in data again for the newly logged-in user before the view refreshes.
        SigninManager.getInstance().checkAndFetch(this);
        viewDelegate.onDataRefresh();
    }


    @Override
    public void onStop() {
        super.onStop();
    }





    /**
     * After this call, pushes are ignored until onStart adds the listener back.
     */
    public void unregisterCommandListener() {
        SocketClient.getInstance().getPushHandler().removeListener(commandListener);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true consumes the hardware menu key, so the default menu handling never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDefaultShare() {

    }

    @Override
    public void onWechatShare() {
        shareTo(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onQqShare() {
        shareTo(SHARE_MEDIA.QQ);
    }

    @Override
    public void onSinaShare() {
        shareTo(SHARE_MEDIA.SINA);
    }

    @Override
    public void onQzoneShare() {
        shareTo(SHARE_MEDIA.QZONE);
    }

    @Override
    public void onMomentsShare() {
        shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
    }


    /**
     * Every platform callback shares the same link, title and description, and passes only its own
     * SHARE_MEDIA target.
     */
    public void shareTo(SHARE_MEDIA share_media) {
        ShareHandler.get(MainActivityPresenter.this).shareUrl(share_media, "http://203.0.113.12:8099/app/download/",
                "\u53e3\u888b\u7535\u7ade",
                "WCA\u53e3\u888b\u7535\u7ade\u662f\u4e00\u6b3e\u9488\u5bf9\u5f53\u4e0b\u8d8a\u6765\u8d8a\u70ed\u7684\u7535\u7ade\u9879\u76ee\u91cf\u8eab\u6253\u9020\u7684\u7ade\u6280\u5e73\u53f0\u3002\u5e73\u53f0\u80fd\u627f\u63a5\u4e3e\u529e\u5404\u7c7b\u7ebf\u4e0a\u8d5b\u4e8b\u3001\u5f15\u5bfc\u4e2a\u4eba\u73a9\u5bb6\u8f6c\u5316\u4e3a\u4ff1\u4e50\u90e8\u6210\u5458\uff0c\u63d0\u4f9b\u62bc\u6ce8\u7ade\u731c\u7b49\u591a\u5143\u5316\u7684\u73a9\u6cd5\u3002",
                "");
    }





}

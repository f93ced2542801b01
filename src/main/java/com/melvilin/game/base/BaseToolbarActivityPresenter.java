/*
 * Base activity presenter for toolbar screens that turns login broadcasts and handler messages
 * into no-op hooks for subclasses to override. onCreate links a LoadDataDelegate view to this
 * presenter when the presenter implements LoadCallback. It also registers a ToolbarReceiver for
 * four login actions, which stays registered until onDestroy, and shows a non-empty "from" extra
 * as the navigation text. ToolbarReceiver calls onLogin, onLoginFinished, onQuit and
 * stopSocketService, and ToolbarHandler calls onMessage.
 */
package com.melvilin.game.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.ServiceUtil;
import com.melvilin.lib_mvp_base.view.BaseFragment;
import com.melvilin.lib_mvp_base.presenter.ActivityPresenter;

public abstract class BaseToolbarActivityPresenter<T extends BaseFragment> extends ActivityPresenter<T> {
   private   BroadcastReceiver     receiver = new ToolbarReceiver(this);
    protected static final int MSG_WHAT = 1;
    /**
     * Backed by a ToolbarHandler built with this presenter, so messages sent through it can reach
     * onMessage.
     */
    protected Messenger messenger= new Messenger(new ToolbarHandler(this));

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again on every start, after super.onStart, so the root view does not keep
        // fitsSystemWindows set.
        viewDelegate.getRootView().setFitsSystemWindows(false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The callback must be set before super.onCreate. onCreateView reports the first network
        // result only to a callback that is already set.
        if (viewDelegate instanceof LoadDataDelegate)
            if (this instanceof LoadCallback) {
                ((LoadDataDelegate) viewDelegate).setCallback((LoadCallback) this);
            }
        super.onCreate(bundle);
        String[] actions = {"login_user_login",
                "login_user_register", "login_user_auto_login", "login_user_quit"};
        // Registered once here and unregistered in onDestroy, so the login hooks also fire
        // while the activity is stopped.
        registerReceiver(receiver, actions);

        // The navigation text is replaced only when the extra is non-empty and the view is a
        // ToolbarDelegate. setNavigationText itself does nothing when the layout has no navigation
        // text view.
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && viewDelegate instanceof ToolbarDelegate) {
            ((ToolbarDelegate)viewDelegate).setNavigationText(from);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActionReceiver(receiver);
    }

    protected void onPrepare() {
    }

    protected void onMessage(Object message){};

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    protected void onLoginFinished(){};

    protected void onLogin(){};//登录成功回调

    protected void onQuit(){};//退出登录回调

    /**
     * Reached from ToolbarReceiver on the quit action. It sends stopService only when ServiceUtil
     * reports SocketService as running.
     */
    void stopSocketService(){
        if (ServiceUtil.isServiceRunning(this,SocketService.class.getName())){
            Intent intent = new Intent(this, SocketService.class);
            intent.setAction("com.melvilin.game.service_socket");
            stopService(intent);
        }
    }
}

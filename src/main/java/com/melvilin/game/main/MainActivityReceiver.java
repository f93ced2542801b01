/*
 * Reacts to app-wide broadcasts for the main activity by switching on the intent action and
 * calling MainDelegate and the presenter. ViewPager changes move the toggle switch, and a home
 * pager change can also show the cloud text. A logout action stops SocketService, deletes stored
 * chats, empties the SessionCache socket collections and preferences, and takes SocketClient
 * offline. Login, auto-login and register actions return to the home tab and show the guide. Every
 * broadcast first hides the cloud text, so only a home pager broadcast at position 0 shows it
 * again.
 */
package com.melvilin.game.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.db.chat.ChatDaoHelper;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.UserPrefs;

class MainActivityReceiver extends BroadcastReceiver {
    final MainActivityPresenter presenter;

    MainActivityReceiver(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((MainDelegate) presenter.viewDelegate).setCloudVisible(false);

        String action = intent.getAction();
        com.orhanobut.logger.Logger.d("mBroadcastReceiver---action : " + action);
        // 首页ViewPager页面发生变化了
        if (action.equals("aciton_home_viewpager")) {
            // Position 0 selects the toggle's left side and shows the cloud text; any other
            // position selects the right side and keeps it hidden. A missing extra counts as 0.
            int position = intent.getIntExtra("home_viewpager_status", 0);
            ((MainDelegate) presenter.viewDelegate).setIconRes(position);
            ((MainDelegate) presenter.viewDelegate).setCloudVisible(position == 0 ? true : false);
        }
        // 游戏ViewPager页面发生变化了
        else if (action.equals("aciton_game_viewpager")) {
            // Only moves the toggle; unlike the home pager case, it leaves the cloud text hidden
            // by the first line of this method.
            int position = intent.getIntExtra("game_viewpager_status", 0);
            ((MainDelegate) presenter.viewDelegate).setIconRes(position);
        } else if ("main_clear_friend_message".equals(action)) {
            // Empties the presenter's cached friend messages and buddy applications in place; the
            // list objects themselves are kept.
            presenter.messages.clear();
            presenter.buddyApplies.clear();
        } else if ("receive_message_from_socket".equals(action)) {
            // 有网络通讯消息过来了
            intent.getBundleExtra("socket_message_response");
        } else if ("login_user_quit".equals(action)) {// 用户注销
            // 隐藏角标
            ((MainDelegate) presenter.viewDelegate).setTextRes(0);
            // The presenter serves as the Context both for stopping the service and for opening
            // the chat DAO session on the next line.
            presenter.stopService(new Intent(presenter, SocketService.class));
            ChatDaoHelper.getInstance().getDaoSession(presenter).deleteAll(ChatBen.class);
            // 清空缓存
            SessionCache.socketCallbacks.clear();
            SessionCache.socketListeners.clear();
            SessionCache.socketMessages.clear();
            // 清空sp
            UserPrefs.clear();
            // 断开连接
            SocketClient.getInstance().setOnline(false);
            // Paired with setOnline(false) so that no push listeners stay registered after logout;
            // MainLeftReceiver adds the presenter's listener again on the next login.
            SocketClient.getInstance().getPushHandler().clear();
        } else if ("avatar_changed".equals(action)) {
            ((MainDelegate) presenter.viewDelegate).onAvatarChanged();
        } else if ("login_user_login".equals(action) || "login_user_auto_login".equals(action)
                || "login_user_register".equals(action)) {
            ((MainDelegate) presenter.viewDelegate).checkHomeTab();
            ((MainDelegate) presenter.viewDelegate).showCloudLayout();
        }
    }
}

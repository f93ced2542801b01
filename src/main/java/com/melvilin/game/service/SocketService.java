/*
 * At each start it copies the stored username and password into the SocketClient singleton, then
 * asks the ConnectionManager singleton to connect. The credentials must be set before connect
 * runs. When destroyed, it logs the client out.
 */
package com.melvilin.game.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;

import com.melvilin.game.socket.ConnectionManager;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.util.UserPrefs;

/**
 * 长连接服务：登录、自动登录、注册和网络恢复后启动，把保存的用户名和密码交给 SocketClient 并连接；
 * 注销时停止，停止时登出。绑定时给出 Messenger 的 binder（base.ServiceConnectionCallback 按此包装）。
 */
public class SocketService extends Service {

    /**
     * The Handler is built with no Looper argument, so it uses the looper of the thread that
     * creates the service, and it overrides no message handling.
     */
    private final Messenger messenger = new Messenger(new Handler());

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SocketClient client = SocketClient.getInstance();
        client.setUserName(UserPrefs.getUsername());
        client.setPassword(UserPrefs.getPassword());
        ConnectionManager.getInstance().connect();
        // START_STICKY lets the system recreate a killed service. The intent is never read here,
        // so a null intent on restart does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Logout runs before super.onDestroy, while the client singleton is still in use.
        SocketClient.getInstance().logout();
        super.onDestroy();
    }
}

/*
 * Classifies connectivity broadcasts as mobile only, wifi only, or no connection. On a connection
 * it runs the sign-in check when a session is live, or tries auto-login when it is not. It then
 * starts the socket service if the socket is offline and a session exists. AutoLoginCallback calls
 * startSocketService after a successful auto-login.
 */
package com.melvilin.game.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.util.UserPrefs;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    private static final String TAG="NetWorkChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取网络状态
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 没有对应网络类型的设备上 getNetworkInfo 返回 null
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
        // Branches are tested in order: mobile without wifi, wifi without mobile, then neither.
        // When both report CONNECTED, no branch runs. A null state from a missing network type
        // counts as not connected.
        if (NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == mobile) {
            // 手机网络连接成功
            onMobileConnected(context);
        } else if (NetworkInfo.State.CONNECTED != mobile
                && NetworkInfo.State.CONNECTED == wifi) {
            // 无线网络连接成功
            onWifiConnected(context);
        } else if (NetworkInfo.State.CONNECTED != wifi
                && NetworkInfo.State.CONNECTED != mobile) {
            // 手机没有任何的网络
            onNoNetwork(context);
        }


    }

    /**
     * 移动网络已连接
     */
    public void onMobileConnected(Context context) {
        Log.i(TAG, "手机网络连接成功");
        // With a live session only the sign-in check runs; otherwise autoLogin is tried. The
        // socket check below reads the session flag again, and after a successful auto-login
        // AutoLoginCallback starts the service itself.
        if(UserPrefs.getSessionFlag()){
            SigninManager.getInstance().checkAndFetch(context);
        }else {
            autoLogin(context);
        }
        com.orhanobut.logger.Logger.d("socket连接状态 : "+SocketClient.getInstance().isOnline());
        if(!SocketClient.getInstance().isOnline() && UserPrefs.getSessionFlag()){
            startSocketService(context);
        }
    }

    /**
     * WIFI网络已连接
     */
    public void onWifiConnected(Context context) {
        Log.i(TAG, "无线网络连接成功");
        if(UserPrefs.getSessionFlag()){
            SigninManager.getInstance().checkAndFetch(context);
        }else {
            autoLogin(context);
        }
        // Same steps as onMobileConnected, without the socket-state log line.
        if(!SocketClient.getInstance().isOnline() && UserPrefs.getSessionFlag()){
            startSocketService(context);
        }
    }

    /**
     * 没有网络
     */
    public void onNoNetwork(Context context) {
        Log.i(TAG, "手机没有任何网络...");
    }

    /**
     * 如果用户已登陆,则尝试自动登陆
     */
    public void autoLogin(Context context) {
        // All three conditions must hold: network available, a stored token, and no live session.
        // An empty token, for example, skips the request entirely.
        if (NetworkUtils.isNetworkAvailable(context) && !TextUtils.isEmpty(UserPrefs.getToken()) && !UserPrefs.getSessionFlag()) {
            com.a.a.b_2.a(ApiUrls.IS_LOGIN_URL).a(ApiUrls.IS_LOGIN_URL)
                    .b(new AutoLoginCallback(NetWorkChangeReceiver.this, context));
        }
    }

    /**
     * Protected so AutoLoginCallback in this package can call it. The action string is set on the
     * intent delivered to SocketService.
     */
    protected void startSocketService(Context context){
        Intent intent = new Intent(context, SocketService.class);
        intent.setAction("com.melvilin.game.service_socket");
        context.startService(intent);
    }
}

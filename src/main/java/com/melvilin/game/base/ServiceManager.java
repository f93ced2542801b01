/*
 * Process-wide singleton that starts a service and holds connection state.
 * ServiceConnectionCallback writes that state directly through package access to connected and
 * messenger.
 */
package com.melvilin.game.base;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Messenger;

public class ServiceManager {

    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static ServiceManager instance = new ServiceManager();
    boolean connected;
    private ServiceConnection connection = new ServiceConnectionCallback(this);
    Messenger   messenger;
    private boolean           started;
    private Intent            serviceIntent;
    public boolean isConnected() {
        return connected;
    }


    public boolean isStarted() {
        return started;
    }



    public Messenger getMessenger() {
        return messenger;
    }



    private ServiceManager() {}

    public static ServiceManager getInstance() {
        return instance;
    }
    /**
     * Rebuilds serviceIntent with the given class and action on every call. It calls startService
     * only while both started and connected are false, and any exception is printed and swallowed
     * instead of thrown.
     */
    public void startService(Context context, String action, Class serviceClass,int flags) {
        try {
            serviceIntent = new Intent(context, serviceClass);
            serviceIntent.setAction(action);
            if (!started && !connected) {
                context.startService(serviceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void bindService(Context context) {
    }

}

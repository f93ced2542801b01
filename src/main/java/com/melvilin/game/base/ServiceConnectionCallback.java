/*
 * Records the binding state on ServiceManager. On connect it sets connected and wraps the binder
 * in a Messenger; on disconnect it clears connected.
 */
package com.melvilin.game.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

class ServiceConnectionCallback implements ServiceConnection {
    final ServiceManager serviceManager;

    ServiceConnectionCallback(ServiceManager serviceManager1) {
        this.serviceManager = serviceManager1;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        serviceManager.connected = true;
        serviceManager.messenger = new Messenger(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // The messenger field keeps its last value after a disconnect, so connected is the flag
        // that tells the state.
        serviceManager.connected = false;
    }
}

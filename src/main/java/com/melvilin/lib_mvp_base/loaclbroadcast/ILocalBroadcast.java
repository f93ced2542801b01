/*
 * Operations to register receivers, keep track of them for bulk removal, and send in-process
 * broadcasts. LocalBroadcastHandlerImpl implements them, and both presenters forward every call to
 * an instance of it.
 */
package com.melvilin.lib_mvp_base.loaclbroadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

/**********************************************
 * Function: (本地广播接口)
 *********************************************/
public interface ILocalBroadcast {

    List<BroadcastReceiver> getReceivers();

    void unregisterAll();

    void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter);

    void registerReceiver(BroadcastReceiver receiver, String... localBroadcastActions);

    void unregisterActionReceiver(BroadcastReceiver receiver);

    boolean sendLocalBroadcast(Intent intent);

    void sendBroadcastSync(Intent intent);
}

/*
 * Wraps LocalBroadcastManager for one Context and records each receiver it registers, so the owner
 * can remove them all with unregisterAll. Both register methods register the receiver with the
 * manager first and then add it to the list. unregisterActionReceiver and unregisterAll remove
 * receivers from both the manager and the list.
 */
package com.melvilin.lib_mvp_base.loaclbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.LinkedList;
import java.util.List;

public class LocalBroadcastHandlerImpl implements ILocalBroadcast {

    /**
     * A receiver registered twice appears twice here, and unregisterActionReceiver removes only
     * its first occurrence from the list.
     */
    private LinkedList<BroadcastReceiver> receivers;
    private Context context;

    public LocalBroadcastHandlerImpl(Context context) {
        this.context = context;
        receivers = new LinkedList<>();
    }

    private LocalBroadcastManager getManager(Context context) {
        // getInstance returns a process-wide singleton, so every handler instance sends to and
        // receives from the same bus.
        return LocalBroadcastManager.getInstance(context);
    }

    @Override
    public List<BroadcastReceiver> getReceivers() {
        // Returns the live list rather than a copy, so changes made by callers affect later
        // unregisterAll calls.
        return receivers;
    }

    @Override
    public synchronized void unregisterAll() {
        for (BroadcastReceiver receiver : receivers) {
            getManager(context).unregisterReceiver(receiver);
        }
        // The list is cleared after the loop because removing entries inside the for-each would
        // throw ConcurrentModificationException.
        receivers.clear();
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        getManager(context).registerReceiver(receiver, filter);
        receivers.add(receiver);
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        // A null or empty actions array still registers the receiver, with a filter that holds no
        // actions.
        if (actions != null && actions.length != 0) {
            for (String action : actions) {
                filter.addAction(action);
            }
        }
        getManager(context).registerReceiver(receiver, filter);
        receivers.add(receiver);
    }

    @Override
    public void unregisterActionReceiver(BroadcastReceiver receiver) {
        getManager(context).unregisterReceiver(receiver);
        receivers.remove(receiver);
    }

    @Override
    public boolean sendLocalBroadcast(Intent intent) {
        // Returns true only if at least one registered receiver matched the intent. Delivery
        // happens later on the main thread.
        return getManager(context).sendBroadcast(intent);
    }

    @Override
    public void sendBroadcastSync(Intent intent) {
        getManager(context).sendBroadcastSync(intent);
    }
}

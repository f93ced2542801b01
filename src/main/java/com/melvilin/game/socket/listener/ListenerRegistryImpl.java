/*
 * Keeps socket listeners in a linked list and hands each dispatched response to a handler on the
 * main looper. That handler then walks the list and calls every listener in the order it was
 * added.
 */
package com.melvilin.game.socket.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melvilin.game.socket.RpcResponse;

import java.util.LinkedList;
import java.util.List;

/**
 * SocketListener list
 */
public class ListenerRegistryImpl implements ListenerRegistry {
    /**
     * Package-visible so MainThreadHandler can walk it. Duplicates are not filtered, so a listener
     * added twice receives each response twice.
     */
    List<SocketListener> listeners = new LinkedList<>();
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * calls dispatch.
     */
    private Handler handler = new MainThreadHandler(this, Looper.getMainLooper());

    @Override
    public void addListener(SocketListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(SocketListener listener) {
        if (hasListener(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void clear() {
        listeners.clear();
    }

    @Override
    public void dispatch(RpcResponse response) {
        // The response rides in a pooled Message. The call returns without waiting, and listeners
        // run later when the main looper handles the message.
        Message msg = Message.obtain();
        msg.obj = response;
        handler.sendMessage(msg);
    }

    @Override
    public boolean hasListener(SocketListener listener) {
        return listeners.contains(listener);
    }
}

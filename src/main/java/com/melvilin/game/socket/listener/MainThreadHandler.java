/*
 * Runs on the main looper and delivers each queued response to every listener currently in the
 * registry.
 */
package com.melvilin.game.socket.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melvilin.game.socket.RpcResponse;

class MainThreadHandler extends Handler {

    final ListenerRegistryImpl registry;

    MainThreadHandler(ListenerRegistryImpl registry, Looper mainLooper) {
        super(mainLooper);
        this.registry = registry;
    }

    @Override
    public void handleMessage(Message msg) {
        // This walks the live LinkedList, so listeners should not add or remove registrations from
        // inside onMessage; the iterator rejects such changes.
        for (SocketListener listener : registry.listeners) {
            listener.onMessage((RpcResponse) msg.obj);
        }
        super.handleMessage(msg);
    }
}

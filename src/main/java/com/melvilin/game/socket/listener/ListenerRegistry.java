/*
 * Declares how socket listeners are registered, removed and cleared, and how each incoming
 * response is handed to them.
 */
package com.melvilin.game.socket.listener;

import com.melvilin.game.socket.RpcResponse;

/**
 * 对消息分发的统一注册和管理
 */

public interface ListenerRegistry {

    void addListener(SocketListener listener);

    void removeListener(SocketListener listener);

    void clear();

    void dispatch(RpcResponse response);

    boolean hasListener(SocketListener listener);
}

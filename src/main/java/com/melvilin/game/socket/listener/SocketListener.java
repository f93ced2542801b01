/*
 * Callback that receives each response the listener registry delivers on the main thread.
 */
package com.melvilin.game.socket.listener;

import com.melvilin.game.socket.RpcResponse;

import java.io.Serializable;

public interface SocketListener extends Serializable {

    void onMessage(RpcResponse response);
}

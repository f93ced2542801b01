/*
 * Single-method contract that accepts an RpcResponse to send.
 */
package com.melvilin.game.socket;

public interface MessageSender {

    void send(RpcResponse msg);

}

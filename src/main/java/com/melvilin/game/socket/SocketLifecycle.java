/*
 * The three connection operations. connect and reconnect may throw any exception.
 */
package com.melvilin.game.socket;

/**
 * 连接的生命周期：连接、关闭、重连
 */
public interface SocketLifecycle {
    void connect() throws Exception;

    void close();

    void reconnect() throws Exception;
}

/*
 * Contract for building a Netty bootstrap, making callback-based requests and sending RpcResponse
 * objects.
 */
package com.melvilin.game.socket;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoopGroup;

public interface SocketClient2 {
    Bootstrap createBootstrap(Bootstrap bootstrap, EventLoopGroup eventLoop) throws Exception;

    <T, R> void request(T t, ResponseCallback<RpcResult, R> callback);

    void send(RpcResponse response);
}

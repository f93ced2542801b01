/*
 * Netty future listener that retries a failed connect. When the ChannelFuture completes
 * unsuccessfully, it schedules ReconnectTask2 on that channel's event loop one second later, and
 * that task rebuilds the bootstrap through the same SocketClient. Successful futures are left
 * alone.
 */
package com.melvilin.game.socket;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.EventLoop;

import java.util.concurrent.TimeUnit;

public class ReconnectListener implements ChannelFutureListener {
    SocketClient client;

    @Override
    public void operationComplete(ChannelFuture future) throws Exception {
        reconnect(future);
    }

    public ReconnectListener(SocketClient client) {
        this.client = client;
    }

    public void reconnect(ChannelFuture f) throws Exception {
        if (!f.isSuccess()) {
            com.orhanobut.logger.Logger.d("断线重连......");
            //定义断线重连的规则 eg.延迟1秒重连
            final EventLoop loop = f.channel().eventLoop();
            loop.schedule(new ReconnectTask2(this, loop), 1L, TimeUnit.SECONDS);
        }
    }
}

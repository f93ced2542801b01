/*
 * Netty inbound handler for the client channel: when the channel goes inactive it schedules a
 * reconnect one second later unless the client is closing, and it hands each received RpcResponse
 * to the shared SocketClient, which matches it to a pending request.
 */
package com.melvilin.game.socket;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoop;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.concurrent.TimeUnit;

public class ClientHandler extends SimpleChannelInboundHandler<Object> {
    SocketClient client;

    public ClientHandler(SocketClient client) {
        this.client = client;
    }

    @Override
    public void channelInactive(final ChannelHandlerContext ctx) throws Exception {
        final EventLoop eventLoop = ctx.channel().eventLoop();
        // 主动关闭（登出）后不重连
        if (!client.closing)
        eventLoop.schedule(new ReconnectTask(this, eventLoop), 1L, TimeUnit.SECONDS);
        super.channelInactive(ctx);
    }

    @Override
    protected void messageReceived(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof RpcResponse) {
            RpcResponse rpcResponse = (RpcResponse) msg;
            // Goes through SocketClient.getInstance() rather than the stored client field; any
            // message that is not an RpcResponse is dropped.
            SocketClient.getInstance().send(rpcResponse);
        }
    }
}

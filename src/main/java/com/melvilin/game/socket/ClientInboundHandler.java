/*
 * Inbound Netty handler that passes each RpcResponse read from the channel to the NettyClient
 * singleton, and prints a line when the channel goes inactive.
 */
package com.melvilin.game.socket;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;

public class ClientInboundHandler extends ChannelHandlerAdapter {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Other message types are ignored here, so bytes must already be decoded into RpcResponse
        // earlier in the pipeline.
        if (msg instanceof RpcResponse) {
            RpcResponse response = (RpcResponse) msg;
            NettyClient.getInstance().handleResponse(response);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        System.out.println("Channel InActive!");
    }

}

package com.melvilin.stubs.socket;

import com.melvilin.game.socket.RpcRequest;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Part of the socket stand-in (see SocketStandIn): hands each decoded request of one connection to
 * the stand-in, and tells it when the connection closes.
 */
class StandInHandler extends SimpleChannelInboundHandler<RpcRequest> {
    private final SocketStandIn standIn;

    StandInHandler(SocketStandIn standIn) {
        this.standIn = standIn;
    }

    @Override
    protected void messageReceived(ChannelHandlerContext ctx, RpcRequest request) throws Exception {
        standIn.onRequest(ctx.channel(), request);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        standIn.onClosed(ctx.channel());
        super.channelInactive(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        System.out.println("socket stand-in: " + cause);
    }
}

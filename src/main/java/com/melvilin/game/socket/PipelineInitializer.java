/*
 * Sets up each new NettyClient channel, in the same way PipelineInit does for SocketClient. JSON
 * requests are encoded on the way out, and responses are decoded before they reach
 * ClientInboundHandler.
 */
package com.melvilin.game.socket;

import com.melvilin.game.socket.codec.decoder.json.JsonResponseDecoder;
import com.melvilin.game.socket.codec.encoder.json.JsonRequestEncoder;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;

/**
 * NettyClient 的管道：请求编码、回包解码、ClientInboundHandler
 */
public class PipelineInitializer extends ChannelInitializer<SocketChannel> {

    private final NettyClient client;
    private final ClientInboundHandler handler;

    public PipelineInitializer(NettyClient client, ClientInboundHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        // This runs once per new channel. The one ClientInboundHandler instance is reused on every
        // channel, and Netty accepts that only if the handler is marked @Sharable.
        ch.pipeline().addLast(new JsonRequestEncoder(), new JsonResponseDecoder(), handler);
    }
}

/*
 * Sets up each new SocketClient channel. The JSON request encoder handles outbound requests, and
 * inbound bytes pass through the response decoder before they reach ClientHandler.
 */
package com.melvilin.game.socket;

import com.melvilin.game.socket.codec.decoder.json.JsonResponseDecoder;
import com.melvilin.game.socket.codec.encoder.json.JsonRequestEncoder;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;

/**
 * SocketClient 的管道：请求编码、回包解码、ClientHandler
 */
public class PipelineInit extends ChannelInitializer<SocketChannel> {

    private final SocketClient client;
    private final ClientHandler handler;

    public PipelineInit(SocketClient client, ClientHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        // Inbound data flows decoder first and then handler, so the handler receives decoded
        // objects. The same handler instance is added to every channel, and Netty only allows that
        // for a handler marked @Sharable.
        ch.pipeline().addLast(new JsonRequestEncoder(), new JsonResponseDecoder(), handler);
    }
}

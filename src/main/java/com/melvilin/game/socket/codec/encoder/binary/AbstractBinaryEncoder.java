/*
 * Base for Netty outbound encoders. A subclass writes the frame header in encode and calls
 * encodeBody to serialize the payload into the bytes that follow it.
 */
package com.melvilin.game.socket.codec.encoder.binary;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * 用于二进制字节数据编写的抽象类
 */
public abstract class AbstractBinaryEncoder extends MessageToByteEncoder<Object> {

    @Override
    protected abstract void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception;

    /**
     * 将对象写成字节用于传输的方法
     */
    protected abstract byte[] encodeBody(Object obj) throws Exception;

}

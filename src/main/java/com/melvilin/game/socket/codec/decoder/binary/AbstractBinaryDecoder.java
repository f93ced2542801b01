/*
 * Base for Netty inbound decoders that turn raw bytes into request or response objects. Subclasses
 * parse the frame in decode, then pass the body bytes to readBody with the command id so the
 * body's type can be chosen per command.
 */
package com.melvilin.game.socket.codec.decoder.binary;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

/**
 * 用于二进制字节数据的回包信息解码的抽象类
 */
public abstract class AbstractBinaryDecoder extends ByteToMessageDecoder {

    @Override
    protected abstract void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception;

    /**
     * 按命令码读取消息体
     */
    protected abstract <T> T readBody(int commandId, ByteBuf in) throws Exception;
}

/*
 * Writes request frames in the layout the request decoder reads: byte 31, uid, request id, encrypt
 * flag, command id, two length-prefixed strings, then the body bytes from encodeBody.
 */
package com.melvilin.game.socket.codec.encoder.binary;

import com.melvilin.game.socket.RequestHeader;
import com.melvilin.game.socket.RpcRequest;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.CharsetUtil;

/**
 * 用于二进制字节数据的请求包编写
 */
public class BinaryRequestEncoder extends AbstractBinaryEncoder {

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        // Messages of any other type are ignored here and produce no bytes.
        if (msg instanceof RpcRequest) {
            RpcRequest packet = (RpcRequest) msg;
            RequestHeader header = packet.getHeader();

            // Write the first key - protocol key(byte(int(31)))
            out.writeByte(31);
            // Write the UID - user id(byte(int(8)))
            out.writeLong(header.getUid());
            // Write the request id(byte(int(8)))
            out.writeLong(header.getReqId());
            // Write the Encrypt type(byte(int(1)))
            out.writeBoolean(header.isEncrypt());
            // Serialize the message body
            byte[] data = encodeBody(packet.getData());

            // Write the command id
            out.writeShort(header.getCommandId());
            // Two string fields always follow the command id, null or not, so the decoder can read
            // both length prefixes.
            writeString(out, header.getExtend1());
            writeString(out, header.getExtend2());

            // Write the body
            out.writeBytes(data);
        }
    }

    @Override
    protected byte[] encodeBody(Object obj) throws Exception {
        // The base returns null; the JSON subclass supplies real bytes.
        return null;
    }

    /**
     * Writes a 2-byte length and then the UTF-8 bytes. A null or empty string writes only a 0
     * length, which the decoders read back as null.
     */
    private void writeString(ByteBuf out, String str) {
        if (str != null) {
            byte[] data = str.getBytes(CharsetUtil.UTF_8);
            out.writeShort(data.length);
            out.writeBytes(data);
        } else {
            out.writeShort(0);
        }
    }
}

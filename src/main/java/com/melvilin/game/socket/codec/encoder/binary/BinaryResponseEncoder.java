package com.melvilin.game.socket.codec.encoder.binary;

import com.melvilin.game.socket.CodecException;
import com.melvilin.game.socket.MessageType;
import com.melvilin.game.socket.ResponseHeader;
import com.melvilin.game.socket.RpcResponse;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.CharsetUtil;

/**
 * 用于二进制字节数据的回包编写
 */
public class BinaryResponseEncoder extends AbstractBinaryEncoder {

    @Override
    public void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        // Anything other than RpcResponse fails the write.
        if (!(msg instanceof RpcResponse)) {
            throw new CodecException("Not supported response result type!");
        }

        RpcResponse packet = (RpcResponse) msg;
        // The layout mirrors BinaryResponseDecoder. An OK_RESP command id ends the frame after
        // extend1, with no body bytes.
        ResponseHeader header = packet.getHeader();
        // Write the first key - protocol key(byte(int(31)))
        out.writeByte(31);
        // Write the request id(byte(int(8)))
        out.writeLong(header.getRequestId());
        // Write the response code
        out.writeInt(header.getCode());
        // Write the encrypt type
        out.writeBoolean(header.isEncrypt());
        // The command id...
        out.writeShort(header.getCommandId());
        // The extend string
        writeString(out, header.getExtend1());

        // If command id equals Response code, ignore this
        if (header.getCommandId() != MessageType.OK_RESP.getCode()) {
            // Serialize and write the message body
            byte[] data = encodeBody(packet.getData());
            out.writeBytes(data);
        }
    }

    @Override
    protected byte[] encodeBody(Object obj) throws Exception {
        return null;
    }

    private void writeString(ByteBuf out, String str) {
        // A null string writes only a zero length, which the decoders return as null; lengths past
        // 32767 bytes do not fit the 16-bit prefix.
        if (str != null) {
            byte[] data = str.getBytes(CharsetUtil.UTF_8);
            out.writeShort(data.length);
            out.writeBytes(data);
        } else {
            out.writeShort(0);
        }
    }

}

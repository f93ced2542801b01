/*
 * Decodes response frames: byte 31, request id, an int result code, an encrypt flag, a command id
 * and one length-prefixed UTF-8 string, with the rest as the body. Incomplete strings rewind the
 * reader index so decoding is retried on more input.
 */
package com.melvilin.game.socket.codec.decoder.binary;

import com.melvilin.game.socket.ResponseHeader;
import com.melvilin.game.socket.RpcResponse;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.CharsetUtil;

import java.util.List;

/**
 * 结果回包的解码
 */
public class BinaryResponseDecoder extends AbstractBinaryDecoder {
    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        // 18 = 1 key + 8 reqId + 4 code + 1 flag + 2 command + 2 string length.
        if (in.readableBytes() >= 18) {
            // mark the current buffer position before reading..
            in.markReaderIndex();

            // Read the first key..
            byte firstKey = in.readByte();

            if (31 == firstKey) {
                long reqId = in.readLong();
                int code = in.readInt();
                boolean encrypt = in.readBoolean();

                short commandId = in.readShort();
                // Rewinding to the mark ensures no header bytes are lost while the string is still
                // arriving.
                if (!isStringReadable(in)) {
                    in.resetReaderIndex();
                    return;
                }
                String extend1 = readString(in);

                // The constructor does not take the code, so it is set separately.
                ResponseHeader header = new ResponseHeader(reqId, commandId, encrypt, extend1);
                header.setCode(code);
                // All remaining bytes form the body. The copy is released in finally whether or
                // not readBody succeeds.
                ByteBuf dataBuf = in.readBytes(in.readableBytes());
                try {
                    out.add(new RpcResponse(header, readBody(commandId, dataBuf)));
                } finally {
                    dataBuf.release();
                }
            }
        }
    }

    @Override
    public <T> T readBody(int commandId, ByteBuf in) throws Exception {
        // Null body unless a subclass supplies one.
        return null;
    }

    private boolean isStringReadable(ByteBuf in) {
        if (in.readableBytes() < 2) {
            return false;
        }
        short len = in.getShort(in.readerIndex());
        // Readable when the length is non-positive, or when the prefix plus that many bytes are
        // present.
        return len <= 0 || in.readableBytes() - 2 >= len;
    }

    private String readString(ByteBuf in) {
        // Non-positive lengths give null, matching a writer that sends 0 for null.
        short len = in.readShort();
        if (len <= 0) {
            return null;
        }
        String s = in.toString(in.readerIndex(), len, CharsetUtil.UTF_8);
        in.skipBytes(len);
        return s;
    }

}

/*
 * Decodes request frames that start with byte 31, followed by user id, request id, an encrypt
 * flag, a command id and two length-prefixed UTF-8 strings. Everything after these fields is the
 * body, which readBody converts. If the input is incomplete, the reader index is rolled back so
 * Netty retries once more bytes arrive.
 */
package com.melvilin.game.socket.codec.decoder.binary;

import com.melvilin.game.socket.RequestHeader;
import com.melvilin.game.socket.RpcRequest;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.CharsetUtil;

import java.util.List;

/**
 * 用于二进制字节数据的请求包信息解码
 */
public class BinaryRequestDecoder extends AbstractBinaryDecoder {

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        // 24 is the smallest header: 1 key + 8 uid + 8 reqId + 1 flag + 2 command + 2 + 2 for the
        // two string lengths. With fewer bytes, nothing is consumed.
        if (in.readableBytes() >= 24) {
            // mark the current buffer position before reading..
            in.markReaderIndex();

            // Read the first key
            byte firstKey = in.readByte();

            // Any other first byte stays consumed and nothing is emitted.
            if (31 == firstKey) {
                // 包头：用户id + 请求id + 加密方式 + 命令码
                long uid = in.readLong();
                long reqId = in.readLong();
                boolean encrypt = in.readBoolean();
                short commandId = in.readShort();
                // A string's length prefix or its bytes are not here yet, so rewind to the mark
                // and wait for the whole frame.
                if (!isStringReadable(in)) {
                    in.resetReaderIndex();
                    return;
                }
                String extend1 = readString(in);
                if (!isStringReadable(in)) {
                    in.resetReaderIndex();
                    return;
                }
                String extend2 = readString(in);
                // The body has no length field: all remaining bytes become the body. The copy is
                // released in finally even if readBody throws.
                ByteBuf dataBuf = in.readBytes(in.readableBytes());
                try {
                    RequestHeader header = new RequestHeader(uid, encrypt, commandId, reqId, extend1, extend2);
                    out.add(new RpcRequest(header, readBody(commandId, dataBuf)));
                } finally {
                    dataBuf.release();
                }
            }
        }
    }

    @Override
    protected <T> T readBody(int commandId, ByteBuf in) throws Exception {
        // Yields a null body; the JSON subclass overrides this.
        return null;
    }

    private boolean isStringReadable(ByteBuf in) {
        if (in.readableBytes() < 2) {
            return false;
        }
        short len = in.getShort(in.readerIndex());
        // A length of zero or less needs no bytes. For length 5, at least 7 bytes must be
        // readable: 2 for the prefix plus 5.
        return len <= 0 || in.readableBytes() - 2 >= len;
    }

    private String readString(ByteBuf in) {
        // Both a zero and a negative length decode as null, so an empty string comes back as null.
        short len = in.readShort();
        if (len <= 0) {
            return null;
        }
        String s = in.toString(in.readerIndex(), len, CharsetUtil.UTF_8);
        in.skipBytes(len);
        return s;
    }
}

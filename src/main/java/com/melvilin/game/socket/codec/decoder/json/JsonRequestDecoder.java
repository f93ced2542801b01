/*
 * Request decoder that parses the body as UTF-8 JSON into the class SessionManager registers for
 * the command id, leaving the binary header parsing to its parent.
 */
package com.melvilin.game.socket.codec.decoder.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvilin.game.socket.SessionManager;
import com.melvilin.game.socket.codec.decoder.binary.BinaryRequestDecoder;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

/**
 * 用于Json格式的请求包信息解码
 */
public class JsonRequestDecoder extends BinaryRequestDecoder {
    /**
     * serializeNulls affects only Gson output, so it has no effect on the parsing done here.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    @Override
    public Object readBody(int commandId, ByteBuf in) throws Exception {
        // 按命令码查找消息体的类型
        Class<?> messageClass = SessionManager.getCommandClass(commandId);

        // A command with no registered class gets a null body.
        if (null != messageClass) {
            return parseJson(in, messageClass);
        }
        return null;
    }

    private Object parseJson(ByteBuf in, Class<?> messageClass) throws Exception {
        try {
            // toString decodes the whole buffer without moving its reader index.
            return gson.fromJson(in.toString(CharsetUtil.UTF_8), messageClass);
        } catch (Exception e) {
            throw e;
        }
    }

}

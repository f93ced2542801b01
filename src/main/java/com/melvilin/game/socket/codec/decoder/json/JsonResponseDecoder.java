/*
 * Response decoder that maps the command id to a class via SessionManager and parses the UTF-8
 * body as JSON of that class. The parent handles the header.
 */
package com.melvilin.game.socket.codec.decoder.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvilin.game.socket.codec.decoder.binary.BinaryResponseDecoder;
import com.melvilin.game.socket.SessionManager;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

/**
 * 结果回包的解码
 */
public class JsonResponseDecoder extends BinaryResponseDecoder {

    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    @Override
    public Object readBody(int commandId, ByteBuf in) throws Exception {
        // A null class means the response body stays null.
        Class<?> messageClass = SessionManager.getCommandClass(commandId);

        if (null != messageClass) {
            return parseJson(in, messageClass);
        }
        return null;
    }

    private Object parseJson(ByteBuf in, Class<?> messageClass) throws Exception {
        try {
            // Reads every byte of the body slice as one JSON document.
            return gson.fromJson(in.toString(CharsetUtil.UTF_8), messageClass);
        } catch (Exception e) {
            throw e;
        }
    }

}

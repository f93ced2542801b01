/*
 * Turns response bodies into UTF-8 JSON with Gson, writing null fields too, for the binary parent
 * to append after the header.
 */
package com.melvilin.game.socket.codec.encoder.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvilin.game.socket.codec.encoder.binary.BinaryResponseEncoder;

import io.netty.util.CharsetUtil;

/**
 * 用于Json格式字符数据的回应包编写
 */
public class JsonResponseEncoder extends BinaryResponseEncoder {
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    @Override
    public byte[] encodeBody(Object obj) throws Exception {
        // One shared Gson builds each body.
        return gson.toJson(obj).getBytes(CharsetUtil.UTF_8);
    }
}

/*
 * Serializes request bodies to UTF-8 JSON with Gson. Null fields are written explicitly, and the
 * binary parent writes the header.
 */
package com.melvilin.game.socket.codec.encoder.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvilin.game.socket.codec.encoder.binary.BinaryRequestEncoder;

import io.netty.util.CharsetUtil;

/**
 * 用于Json格式字符数据的请求包编写
 */
public class JsonRequestEncoder extends BinaryRequestEncoder {
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    @Override
    public byte[] encodeBody(Object obj) throws Exception {
        // Gson renders a null body as the text null.
        return gson.toJson(obj).getBytes(CharsetUtil.UTF_8);
    }
}

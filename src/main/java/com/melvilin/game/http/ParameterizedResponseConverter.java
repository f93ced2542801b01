/*
 * Parses a response body into the ParameterizedType set through setResponseType and accepts only
 * types whose raw type is BaseResponse.
 */
package com.melvilin.game.http;

import okhttp3.Response;

import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;

public class ParameterizedResponseConverter<T> implements com.a.a.d.b_2<T> {

    private ParameterizedType responseType;

    public static <T> ParameterizedResponseConverter<T> create() {
        return new ParameterizedResponseConverter<T>();
    }

    public void setResponseType(ParameterizedType type) {
        responseType = type;
    }

    @Override
    public T a(Response response) throws Exception {
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        // setResponseType must be called first, because with no type set this line throws
        // NullPointerException. Unlike BaseResponseConverter, this class gives BaseResponse<Void>
        // no ErrorResponse handling.
        if (responseType.getRawType() == BaseResponse.class) {
            return GsonUtils.fromJson(jsonReader, responseType);
        } else {
            throw new IllegalStateException("基类错误无法解析!");
        }
    }
}

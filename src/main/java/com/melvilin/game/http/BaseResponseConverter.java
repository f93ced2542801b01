/*
 * Turns an HTTP response body into a BaseResponse of the configured type. The type comes from
 * setResponseType or else from an anonymous subclass's type argument, and it is cached after the
 * first call.
 */
package com.melvilin.game.http;

import okhttp3.Response;

import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseResponseConverter<T> implements com.a.a.d.b_2<T> {

    private Type responseType;

    public void setResponseType(Type type) {
        responseType = type;
    }

    @Override
    public T a(Response response) throws Exception {
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        if (responseType == null) {
            Type type = getClass().getGenericSuperclass();
            // Without setResponseType this needs a subclass such as new
            // BaseResponseConverter<BaseResponse<Foo>>(){}; a direct instance has Object as its
            // superclass and the cast fails.
            responseType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        if (!(responseType instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        Type rawType = ((ParameterizedType) responseType).getRawType();
        // BaseResponse<Void> reads only code and msg through ErrorResponse and leaves t null; any
        // other BaseResponse payload is parsed in full.
        if (rawType == BaseResponse.class && ((ParameterizedType) responseType).getActualTypeArguments()[0] == Void.class) {
            ErrorResponse errorResponse = GsonUtils.fromJson(jsonReader, ErrorResponse.class);
            return (T) errorResponse.toBaseResponse();
        } else if (rawType == BaseResponse.class) {
            return GsonUtils.fromJson(jsonReader, responseType);
        } else {
            throw new IllegalStateException("基类错误无法解析!");
        }
    }
}

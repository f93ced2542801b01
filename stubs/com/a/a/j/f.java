package com.a.a.j;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Stand-in for the HTTP client library's GET request (see com.a.a.b_2): parameters go in the query. */
public class f extends b_2<f> {

    public f(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(httpUrl.build()).get();
    }
}

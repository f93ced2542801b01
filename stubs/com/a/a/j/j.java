package com.a.a.j;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** Stand-in for the HTTP client library's POST request (see com.a.a.b_2): parameters go in a form body. */
public class j extends b_2<j> {

    public j(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                body.add(param.getKey(), param.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build());
    }
}

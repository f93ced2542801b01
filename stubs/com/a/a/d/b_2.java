package com.a.a.d;

import okhttp3.Response;

/** Stand-in for the HTTP client library's converter (see com.a.a.b_2): turns a response into T. */
public interface b_2<T> {

    T a(Response response) throws Exception;
}

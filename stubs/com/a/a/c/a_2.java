package com.a.a.c;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the HTTP client library's callback (see com.a.a.b_2). a(request) runs before the
 * request is built, on the caller's thread; a(response) converts on a background thread; then on
 * the main thread a(result, call, response) on success or a(call, response, error) on failure,
 * and last a(result, error).
 */
public abstract class a_2<T> implements com.a.a.d.b_2<T> {

    public void a(com.a.a.j.b_2 request) {
    }

    public abstract void a(T t, Call call, Response response);

    public void a(Call call, Response response, Exception e) {
    }

    public void a(T t, Exception e) {
    }
}

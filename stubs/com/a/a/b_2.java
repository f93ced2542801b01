package com.a.a;

import com.a.a.j.f;
import com.a.a.j.j;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the app's HTTP client library (not served under this name): the entry point.
 * Static a(url) starts a GET, b(url) a POST; a() is the single client, whose a(tag) cancels
 * every queued or running request with that tag. The HTTP itself is done by okhttp3.
 */
public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private final OkHttpClient client = new OkHttpClient();

    public static b_2 a() {
        return INSTANCE;
    }

    public static f a(String url) {
        return new f(url);
    }

    public static j b(String url) {
        return new j(url);
    }

    public OkHttpClient client() {
        return client;
    }

    public void a(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

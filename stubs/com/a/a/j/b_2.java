/*
 * b lets the subclass build the URL, method and body, then adds the collected headers and tag. The
 * response is converted on okhttp3's thread. A non-2xx status, a conversion error and an IO
 * failure all go through fail.
 */
package com.a.a.j;

import android.os.Handler;
import android.os.Looper;

import com.a.a.c.a_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the HTTP client library's request (see com.a.a.b_2): a(tag), a(key, value) adds a
 * header, a(key, value, boolean...) and a(map, boolean...) add parameters, b(callback) sends it.
 * The request runs on okhttp3's threads; the callback's results come back on the main thread, and a
 * call cancelled by its tag calls back nothing.
 */
public abstract class b_2<R extends b_2<R>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected b_2(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R a(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R a(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R a(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R a(String key, int value, boolean... isReplace) {
        return a(key, String.valueOf(value), isReplace);
    }

    public R a(String key, long value, boolean... isReplace) {
        return a(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R a(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    /** The okhttp3 request: url, method and body are the subclass's. */
    protected abstract Request.Builder build();

    public <T> void b(final a_2<T> callback) {
        callback.a(this);
        Request.Builder builder = build();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        Call call = com.a.a.b_2.a().client().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    fail(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    fail(callback, call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                final T result;
                try {
                    result = callback.a(response);
                } catch (Exception e) {
                    response.close();
                    fail(callback, call, response, e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            return;
                        }
                        callback.a(result, call, response);
                        callback.a(result, (Exception) null);
                    }
                });
            }
        });
    }

    private static <T> void fail(final a_2<T> callback, final Call call, final Response response,
                                 final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.a(call, response, e);
                callback.a((T) null, e);
            }
        });
    }
}

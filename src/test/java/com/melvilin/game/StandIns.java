package com.melvilin.game;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.stubs.api.ApiStandIn;
import com.melvilin.stubs.socket.SocketStandIn;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the HTTP API and game socket stand-ins once (on free ports; the socket stand-in on the API
 * stand-in's users) and points the app's settings at them. Call it before the app's classes read
 * their settings (ApiUrls, ServerConfig).
 */
public final class StandIns {

    public static ApiStandIn api;
    public static SocketStandIn socket;

    /** Mobile numbers of the users that signIn registers: one range a run, apart from the tests' own. */
    private static final AtomicLong mobiles = new AtomicLong(15000000000L + new Random().nextInt(400000000));

    private StandIns() {
    }

    public static synchronized void start() {
        if (api != null || System.getProperty("melvilin.api.url") != null
                && System.getProperty("melvilin.standins") == null) {
            return; // started already, or the run points at stand-ins started by hand
        }
        System.setProperty("melvilin.standins", "in-process");
        api = ApiStandIn.start(0);
        socket = SocketStandIn.start(0, api);
        System.setProperty("melvilin.api.url", api.baseUrl());
        System.setProperty("melvilin.socket.host", "127.0.0.1");
        System.setProperty("melvilin.socket.port", String.valueOf(socket.port()));
    }

    /** Registers a new user on the API stand-in (SMS code, then register); returns its login answer "t". */
    public static JsonObject register(String mobile, String name, String password) throws Exception {
        start();
        post("/msg/sendMobileCode.json", "mobile", mobile, "type", "register");
        JsonObject t = post("/api/index/register.json", "registerType", "1", "mobile", mobile,
                "code", api.smsCode(mobile), "password", Md5Util.md5(password),
                "confirmPassword", Md5Util.md5(password), "userName", name, "inviteCode", "");
        return t;
    }

    /** The id of the API stand-in's user of this name; registers it the first time. */
    public static long user(String name) {
        start();
        long id = api.userId(name);
        try {
            return id != 0 ? id : register(String.valueOf(mobiles.incrementAndGet()), name, "secret1").get("id").getAsLong();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user, saved as logged in the way the app's login does. */
    public static JsonObject signIn() throws Exception {
        String mobile = String.valueOf(mobiles.incrementAndGet());
        JsonObject t = register(mobile, "user" + mobile.substring(5), "secret1");
        UserPrefs.setSessionFlag(true);
        UserPrefs.setUserId(t.get("id").getAsLong());
        UserPrefs.setMobile(mobile);
        UserPrefs.setUsername(t.get("userName").getAsString());
        UserPrefs.setToken(t.get("token").getAsString());
        UserPrefs.setPassword(Md5Util.md5("secret1"));
        return t;
    }

    /** Posts a form to the API stand-in and returns "t" of a code-200 answer. */
    public static JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(api.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (body.get("code").getAsInt() != 200) {
                throw new IllegalStateException(path + ": " + body);
            }
            return body.has("t") && body.get("t").isJsonObject() ? body.getAsJsonObject("t") : null;
        }
    }

    /** Runs the main looper until the condition holds (background HTTP answers post to it), 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }
}

package com.melvilin.game.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvilin.game.StandIns;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.stubs.api.ApiStandIn;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Test support for the guess screens: users of the API stand-in, the calls another user's phone
 * would make, and waiting for the app's answers on the main looper.
 */
public final class GuessTests {

    private static final OkHttpClient HTTP = new OkHttpClient();
    /** Level-30 game accounts of the seed, those other tests bind by name last. */
    private static final String[][] PLAYERS = {{"刀锋之影", "1"}, {"九尾妖狐", "1"}, {"盲僧", "2"},
            {"蒸汽机器人", "2"}, {"卡牌大师", "3"}, {"探险家", "3"}, {"虚空行者", "1"}, {"疾风剑豪", "1"},
            {"暗夜猎手", "1"}, {"无双剑姬", "2"}, {"寒冰射手", "2"}, {"德邦总管", "3"}};
    private static final AtomicLong NEXT = new AtomicLong(System.nanoTime());

    /** A user of the stand-in: the token its requests carry. */
    public static final class User {
        public final long id;
        public final String name;
        public final String token;
        /** The bound game account, for a boundUser(). */
        public String gameNickName;
        public int regionId;

        User(JsonObject t) {
            id = t.get("id").getAsLong();
            name = t.get("userName").getAsString();
            token = t.get("token").getAsString();
        }

        /** Calls an endpoint as this user and returns the envelope. */
        public JsonObject call(String path, String... params) {
            return GuessTests.call(token, path, params);
        }
    }

    private GuessTests() {
    }

    /** A new user, signed up through the third-party login. */
    public static User newUser() {
        StandIns.start();
        JsonObject r = call(null, "/api/thirdLogin/wxlogin.json", "openId", "guess" + NEXT.incrementAndGet(),
                "loginType", "1", "accessToken", "token");
        return new User(r.getAsJsonObject("t"));
    }

    /**
     * A new user with a game account of the stand-in's seed bound: the first one nobody has bound
     * yet, since an account can be bound once per run.
     */
    public static User boundUser() {
        User u = newUser();
        for (String[] player : PLAYERS) {
            JsonObject r = u.call("/api/gameAccount/bind.json", "gameType", "1", "areaId", player[1],
                    "gameNickName", player[0]);
            if (r.get("code").getAsInt() == 200) {
                u.gameNickName = player[0];
                u.regionId = Integer.parseInt(player[1]);
                return u;
            }
        }
        throw new AssertionError("every game account of the seed is bound already");
    }

    /** The API stand-in of this run. */
    public static ApiStandIn api() {
        StandIns.start();
        return StandIns.api;
    }

    /** Logs the user in on this phone, as the app's login does. */
    public static void logIn(User u) {
        UserPrefs.setToken(u.token);
        UserPrefs.setUserId(u.id);
        UserPrefs.setUsername(u.name);
        UserPrefs.setSessionFlag(true);
    }

    public static JsonObject call(String token, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(System.getProperty("melvilin.api.url") + path)
                .post(form.build());
        if (token != null) {
            request.header("WCA-CLIENT-TOKEN", token);
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, while the app's requests answer. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(5);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

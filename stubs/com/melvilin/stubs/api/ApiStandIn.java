package com.melvilin.stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvilin.stubs.socket.SocketStandIn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the game's HTTP API server (the one http.ApiUrls points at): a small in-memory
 * server on the JDK's com.sun.net.httpserver. It answers each endpoint the app calls with the
 * envelope {"code","msg","t"} (200 = success), computing every answer from its state (users,
 * tokens, wealth, bound game accounts, guesses, orders, withdrawals, sign-ins...) and from the
 * request. What it holds at start comes from seed.json beside this file. SMS codes are not sent:
 * they are logged and readable through {@link #smsCode(String)}. The game server's match results
 * are not rebuilt: {@link #playMatch} records one for a game account, as the game would.
 * The socket stand-in reads its users ({@link #userId}, {@link #userName}) and hears, through a
 * {@link WealthListener}, whose gold, honor or diamonds a request changed. main starts both.
 */
public final class ApiStandIn {

    /** Where seed.json lies, relative to the project root (the working directory of runs and tests). */
    static final String SEED = "stubs/com/melvilin/stubs/api/seed.json";

    /** An endpoint: returns the envelope's t, or a Reply / Html for other answers. */
    interface Handler {
        Object handle(Req r);
    }

    /** An envelope with a message of its own. */
    static final class Reply {
        final int code;
        final String msg;
        final Object t;

        Reply(int code, String msg, Object t) {
            this.code = code;
            this.msg = msg;
            this.t = t;
        }
    }

    /** A plain HTML answer (the news page the app shows in a web view). */
    static final class Html {
        final String body;

        Html(String body) {
            this.body = body;
        }
    }

    /** Thrown by a handler to answer with an error code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Hears whose wealth a request changed (the socket stand-in, that pushes it to the user). */
    public interface WealthListener {
        void goldChanged(long userId, long gold, int honor);

        void diamondsChanged(long userId, int diamonds);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private WealthListener wealthListener;

    private ApiStandIn(int port) throws IOException {
        state = new State(SEED);
        UserApi.register(this);
        ContentApi.register(this);
        AccountApi.register(this);
        GuessApi.register(this);
        PayApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    public static ApiStandIn start(int port) {
        try {
            return new ApiStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot start on port " + port
                    + " (seed: " + SEED + ")", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code the stand-in expects for this mobile number, or null if none was asked for. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    public void setWealthListener(WealthListener listener) {
        synchronized (state) {
            wealthListener = listener;
        }
    }

    /** The id of the user with this name (or mobile number), 0 if there is none. */
    public long userId(String userName) {
        synchronized (state) {
            State.User u = state.userNamed(userName);
            return u == null ? 0 : u.id;
        }
    }

    /** The name of the user with this id, null if there is none. */
    public String userName(long userId) {
        synchronized (state) {
            State.User u = state.users.get(userId);
            return u == null ? null : u.userName;
        }
    }

    /**
     * Records a finished match of a game account, as the game server would report it; ending a
     * guess settles against the first match played after the bet.
     */
    public void playMatch(String gameNickName, int regionId, int gameMode, boolean win,
                          int kills, int deads, int assists) {
        synchronized (state) {
            State.Match m = new State.Match();
            m.nick = gameNickName;
            m.regionId = regionId;
            m.gameMode = gameMode;
            m.win = win;
            m.kills = kills;
            m.deads = deads;
            m.assists = assists;
            m.ts = System.currentTimeMillis();
            state.matches.add(m);
        }
    }

    /** Starts this stand-in and the socket stand-in on it: arguments API port (8080), socket port (8081). */
    public static void main(String[] args) {
        ApiStandIn api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        SocketStandIn socket = SocketStandIn.start(args.length > 1 ? Integer.parseInt(args[1]) : 8081, api);
        System.out.println("API stand-in on " + api.baseUrl() + ", socket stand-in on 127.0.0.1:" + socket.port()
                + " (run the app with -Dmelvilin.api.url=" + api.baseUrl()
                + " -Dmelvilin.socket.host=127.0.0.1 -Dmelvilin.socket.port=" + socket.port() + ")");
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", "no such endpoint: " + path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            Req req = new Req(this, params, ex.getRequestHeaders().getFirst("WCA-CLIENT-TOKEN"),
                    ex.getRequestHeaders().getFirst("WCA-CLIENT-VERSION"));
            Object answer;
            synchronized (state) {
                Map<Long, long[]> before = wealth();
                try {
                    Object t = handler.handle(req);
                    answer = t instanceof Reply || t instanceof Html ? t : new Reply(200, "成功", t);
                } catch (Fail f) {
                    answer = new Reply(f.code, f.getMessage(), null);
                }
                tellWealth(before);
            }
            if (answer instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) answer).body);
            } else {
                Reply reply = (Reply) answer;
                if (reply.code != 200) {
                    System.out.println("[api] " + path + " -> " + reply.code + " " + reply.msg);
                }
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", reply.code);
                envelope.put("msg", reply.msg);
                envelope.put("t", reply.t);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** Each user's gold, honor and diamonds. */
    private Map<Long, long[]> wealth() {
        Map<Long, long[]> wealth = new HashMap<>();
        for (State.User u : state.users.values()) {
            wealth.put(u.id, new long[]{u.gold, u.honor, u.diamond});
        }
        return wealth;
    }

    /** Tells the listener of the users whose wealth differs from before (new users are not online yet). */
    private void tellWealth(Map<Long, long[]> before) {
        for (State.User u : state.users.values()) {
            long[] was = before.get(u.id);
            if (wealthListener == null || was == null) {
                continue;
            }
            if (was[0] != u.gold || was[1] != u.honor) {
                wealthListener.goldChanged(u.id, u.gold, u.honor);
            }
            if (was[2] != u.diamond) {
                wealthListener.diamondsChanged(u.id, u.diamond);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    /** A map in the given key, value order: the JSON objects the app's beans read. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** One request: its parameters (query and form) and the two client headers the app sends. */
    static final class Req {
        final ApiStandIn api;
        final Map<String, String> params;
        final String token;
        final String version;

        Req(ApiStandIn api, Map<String, String> params, String token, String version) {
            this.api = api;
            this.params = params;
            this.token = token;
            this.version = version;
        }

        String opt(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String str(String key) {
            String value = opt(key);
            if (value.isEmpty()) {
                throw new Fail(400, "缺少参数" + key);
            }
            return value;
        }

        long num(String key) {
            try {
                return Long.parseLong(str(key));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数" + key + "不是整数");
            }
        }

        long num(String key, long otherwise) {
            return opt(key).isEmpty() ? otherwise : num(key);
        }

        double dec(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数" + key + "不是数字");
            }
        }

        /** The user whose token the request carries. */
        State.User user() {
            Long id = token == null ? null : api.state.tokens.get(token);
            if (id == null) {
                throw new Fail(410, "登录已失效,请重新登录");
            }
            return api.state.users.get(id);
        }
    }
}

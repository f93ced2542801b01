package com.melvilin.stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the HTTP API stand-in (see ApiStandIn). The stand-in's memory: what seed.json gives at
 * start, and what the requests add.
 */
final class State {

    final JsonObject seed;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Binding> bindings = new ArrayList<>();
    final List<Quiz> quizzes = new ArrayList<>();
    final List<Match> matches = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<Long, Long> newsClicks = new HashMap<>();
    private long nextId = 1000;

    State(String seedPath) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)),
                StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
    }

    long nextId() {
        return ++nextId;
    }

    JsonObject cfg(String name) {
        return seed.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    int cfgInt(String group, String name) {
        return cfg(group).get(name).getAsInt();
    }

    User userNamed(String account) {
        for (User u : users.values()) {
            if (account.equals(u.mobile) || account.equals(u.userName)) {
                return u;
            }
        }
        return null;
    }

    /** The game server's player of that nickname in that region (seed "players"), or null. */
    JsonObject player(String nick, long regionId) {
        for (JsonElement e : list("players")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("gameNickName").getAsString().equals(nick) && p.get("regionId").getAsLong() == regionId) {
                return p;
            }
        }
        return null;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** The date form the app's record beans parse (DateUtil.DEFAULT_PATTERN). */
    static String recordDate(long millis) {
        return new SimpleDateFormat("MMM d, yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date(millis));
    }

    static long day(long millis) {
        return Math.floorDiv(millis + java.util.TimeZone.getDefault().getOffset(millis), 86400000L);
    }

    static final class User {
        long id;
        String userName;
        String mobile;
        String email;
        String password;
        String openId;
        int registerType;
        int avatarId;
        boolean indexGuide;
        boolean quizDescRead;
        long gold;
        int diamond;
        int honor;
        int experience;
        String inviteCode;
        long createTime;
        final List<Long> signDays = new ArrayList<>();
        final Set<Long> follows = new LinkedHashSet<>();
        final List<User> invited = new ArrayList<>();
        final List<Long> invitedTs = new ArrayList<>();
        String payAccount;
        String payName;

        int level() {
            return 1 + experience / 100;
        }

        boolean signedToday() {
            return !signDays.isEmpty() && signDays.get(signDays.size() - 1) == day(System.currentTimeMillis());
        }
    }

    /** A game account bound to a user (the app's GameBindingInfoBean). */
    static final class Binding {
        long id;
        long userId;
        long gameId;
        JsonObject player;
        long regionId;
        String regionName;
        boolean isDefault;
    }

    /** A guess: type 0 on one's own game, type 1 on a friend's (buddyId, target). */
    static final class Quiz {
        long id;
        int type;
        long userId;
        long buddyId;
        long target;
        long gameId;
        long bindingId;
        String gameNickName;
        String areaName;
        int gameMode;
        int quizType;
        int quizGold;
        int earn;
        double rate;
        /** 0 running, 1 cancelled, 2 won, 3 lost, 6 given up after the cancel time. */
        int status;
        long ts;
        long endTs;
        boolean success;
        int kills;
        int deads;
        int assists;
    }

    /** A match the game server reports for a game account. */
    static final class Match {
        String nick;
        long regionId;
        int gameMode;
        boolean win;
        int kills;
        int deads;
        int assists;
        long ts;
    }

    /** A recharge order; nothing here pays it (pay services are stand-ins that answer unpaid). */
    static final class Order {
        long id;
        String orderId;
        long userId;
        double fee;
        int gold;
        int payType;
        /** 0 created, 2 paid. */
        int status;
        String msg;
        long ts;
    }

    static final class Withdrawal {
        long id;
        long userId;
        String account;
        String transferName;
        int honor;
        int total;
        int balance;
        /** 0 applied, 1 handling, 2 done, 3 failed. */
        int status;
        long ts;
    }
}

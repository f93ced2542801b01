package com.melvilin.stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvilin.stubs.api.ApiStandIn.Fail;
import com.melvilin.stubs.api.State.Binding;
import com.melvilin.stubs.api.State.Quiz;
import com.melvilin.stubs.api.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.melvilin.stubs.api.ApiStandIn.obj;

/**
 * Part of the HTTP API stand-in (see ApiStandIn): games, game areas and the game accounts a user
 * binds.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(ApiStandIn api) {
        State s = api.state;
        api.route("/api/game/getGameInfoAll.json", r -> obj("gameInfos", s.list("games")));
        api.route("/api/gameAccount/areaList.json", r -> {
            long gameType = r.num("gameType");
            List<JsonElement> areas = new ArrayList<>();
            for (JsonElement e : s.list("areas")) {
                if (e.getAsJsonObject().get("gameTypeId").getAsLong() == gameType) {
                    areas.add(e);
                }
            }
            return obj("areaList", areas);
        });
        api.route("/api/gameAccount/bind.json", r -> {
            User u = r.user();
            long gameId = r.num("gameType");
            long regionId = r.num("areaId");
            String nick = r.str("gameNickName");
            JsonObject area = null;
            for (JsonElement e : s.list("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("RegionId").getAsLong() == regionId && a.get("gameTypeId").getAsLong() == gameId) {
                    area = a;
                }
            }
            if (area == null) {
                throw new Fail(400, "游戏大区不存在");
            }
            JsonObject player = s.player(nick, regionId);
            if (player == null) {
                throw new Fail(20020, "该大区没有这个游戏账号");
            }
            for (Binding b : s.bindings) {
                if (b.player == player) {
                    throw new Fail(20063, "该账号已经被绑定过");
                }
            }
            if (player.get("level").getAsInt() < s.cfgInt("quiz", "minLevel")) {
                throw new Fail(20074, "请绑定等级为" + s.cfgInt("quiz", "minLevel") + "级的游戏账号");
            }
            Binding b = new Binding();
            b.id = s.nextId();
            b.userId = u.id;
            b.gameId = gameId;
            b.player = player;
            b.regionId = regionId;
            b.regionName = area.get("AreaName").getAsString();
            b.isDefault = defaultBinding(s, u.id, gameId) == null;
            s.bindings.add(b);
            return null;
        });
        api.route("/api/gameAccount/getAccounts.json", r -> {
            User u = r.user();
            long gameId = r.num("gameId", 1);
            List<Object> list = new ArrayList<>();
            for (Binding b : s.bindings) {
                if (b.userId == u.id && b.gameId == gameId) {
                    list.add(bean(b));
                }
            }
            return obj("unBindDay", s.cfgInt("quiz", "unBindDay"), "gameBindingInfo", list);
        });
        api.route("/api/gameAccount/setDefault.json", r -> {
            Binding chosen = owned(s, r.user(), r.num("gameAccountId"));
            for (Binding b : s.bindings) {
                if (b.userId == chosen.userId && b.gameId == chosen.gameId) {
                    b.isDefault = b == chosen;
                }
            }
            return null;
        });
        api.route("/api/gameAccount/del.json", r -> {
            Binding b = owned(s, r.user(), r.num("gameAccountId"));
            int days = s.cfgInt("quiz", "unBindDay");
            long since = System.currentTimeMillis() - days * 86400000L;
            for (Quiz q : s.quizzes) {
                if (q.bindingId == b.id && (q.status == 0 || q.ts >= since)) {
                    throw new Fail(20026, days + "天内有任何竞猜记录的账号禁止解绑!");
                }
            }
            s.bindings.remove(b);
            Binding next = defaultBinding(s, b.userId, b.gameId);
            if (b.isDefault && next != null) {
                next.isDefault = true;
            }
            return null;
        });
    }

    /** The user's default game account for that game; if none is marked, the first one bound. */
    static Binding defaultBinding(State s, long userId, long gameId) {
        Binding first = null;
        for (Binding b : s.bindings) {
            if (b.userId == userId && b.gameId == gameId) {
                if (b.isDefault) {
                    return b;
                }
                first = first == null ? b : first;
            }
        }
        return first;
    }

    private static Binding owned(State s, User u, long id) {
        for (Binding b : s.bindings) {
            if (b.id == id && b.userId == u.id) {
                return b;
            }
        }
        throw new Fail(20027, "没有这个绑定的游戏账号");
    }

    private static Map<String, Object> bean(Binding b) {
        return obj("BattleValue", b.player.get("battleValue").getAsInt(), "GameId", "" + b.gameId,
                "GameNickName", b.player.get("gameNickName").getAsString(),
                "GameUid", b.player.get("gameUid").getAsString(),
                "Id", b.id, "RegionId", b.regionId, "RegionName", b.regionName, "Status", b.isDefault ? 1 : 0,
                "UserId", b.userId);
    }
}

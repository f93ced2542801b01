package com.melvilin.stubs.api;

import com.google.gson.JsonObject;
import com.melvilin.stubs.api.ApiStandIn.Fail;
import com.melvilin.stubs.api.ApiStandIn.Req;
import com.melvilin.stubs.api.State.Binding;
import com.melvilin.stubs.api.State.Match;
import com.melvilin.stubs.api.State.Quiz;
import com.melvilin.stubs.api.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.melvilin.stubs.api.ApiStandIn.obj;

/**
 * Part of the HTTP API stand-in (see ApiStandIn). Guesses on one's own next game (type 0) and on a
 * friend's running game (type 1): odds, bets, cancelling, settling against the game's match
 * result, records, follows and the rules text.
 */
final class GuessApi {

    private GuessApi() {
    }

    static void register(ApiStandIn api) {
        State s = api.state;
        api.route("/api/quiz/getRateInfo.json", r -> {
            User u = r.user();
            Binding b = account(s, u, r.num("gameId"));
            int quizType = (int) r.num("type", 0);
            return obj("gameNickName", b.player.get("gameNickName").getAsString(), "regionName", b.regionName,
                    "tierName", b.player.get("tierName").getAsString(), "level", b.player.get("level").getAsInt(),
                    "rate", rate(s, b.player, quizType), "needReadQuizDesc", u.quizDescRead);
        });
        api.route("/api/quiz/getQuizInfo.json", r -> {
            User u = r.user();
            long gameId = r.num("gameId");
            account(s, u, gameId);
            Quiz q = running(s, u.id, (int) r.num("type", 0), gameId);
            return q == null ? null : bean(q);
        });
        api.route("/api/quiz/startQuiz.json", r -> {
            User u = r.user();
            long gameId = r.num("gameId");
            int quizType = type(r);
            int mode = (int) r.num("mode");
            int bet = (int) r.num("betGold");
            if (mode != 3 && mode != 4) {
                throw new Fail(400, "游戏模式不正确");
            }
            Binding b = account(s, u, gameId);
            if (running(s, u.id, 0, gameId) != null) {
                throw new Fail(20014, "您有正在进行的竞猜");
            }
            if (bet < s.cfgInt("quiz", "minBet") || bet > s.cfgInt("quiz", "maxBet") || bet % 100 != 0) {
                throw new Fail(20028, "下注金币数目不正确");
            }
            pay(u, bet);
            Quiz q = newQuiz(s, u, 0, gameId, quizType, bet, rate(s, b.player, quizType));
            q.bindingId = b.id;
            q.gameNickName = b.player.get("gameNickName").getAsString();
            q.areaName = b.regionName;
            q.gameMode = mode;
            return null;
        });
        api.route("/api/quiz/cancelQuiz.json", r -> {
            Quiz q = mine(s, r);
            long now = System.currentTimeMillis();
            boolean inTime = now - q.ts <= s.cfgInt("quiz", "cancelSeconds") * 1000L;
            close(q, inTime ? 1 : 6, now);
            if (inTime) {
                s.users.get(q.userId).gold += q.quizGold;
            }
            for (Quiz bet : s.quizzes) {
                if (bet.target == q.id && bet.status == 0) {
                    close(bet, 1, now);
                    s.users.get(bet.userId).gold += bet.quizGold;
                }
            }
            return null;
        });
        api.route("/api/quiz/endQuiz.json", r -> {
            Quiz q = mine(s, r);
            Binding b = null;
            for (Binding each : s.bindings) {
                b = each.id == q.bindingId ? each : b;
            }
            Match match = null;
            boolean otherMode = false;
            for (Match m : s.matches) {
                if (b != null && m.ts >= q.ts && m.nick.equals(b.player.get("gameNickName").getAsString())
                        && m.regionId == b.regionId) {
                    if (m.gameMode == q.gameMode) {
                        match = match == null ? m : match;
                    } else {
                        otherMode = true;
                    }
                }
            }
            if (match == null) {
                throw otherMode ? new Fail(20050, "下注后的比赛不是所猜的游戏模式")
                        : new Fail(20049, "没有查询到符合竞猜时间要求的比赛");
            }
            settle(s, q, match);
            for (Quiz bet : new ArrayList<>(s.quizzes)) {
                if (bet.target == q.id && bet.status == 0) {
                    settle(s, bet, match);
                }
            }
            return obj("success", q.success, "kills", q.kills, "deads", q.deads, "assists", q.assists);
        });
        api.route("/api/quiz/getQuizList.json", r -> {
            User u = r.user();
            long gameId = r.num("gameId", 1);
            long offset = r.num("offset", 0);
            long limit = Math.max(1, r.num("limit", 10));
            List<Quiz> mine = new ArrayList<>();
            for (int i = s.quizzes.size() - 1; i >= 0; i--) {
                Quiz q = s.quizzes.get(i);
                if (q.userId == u.id && q.gameId == gameId) {
                    mine.add(q);
                }
            }
            List<Object> page = new ArrayList<>();
            for (long i = offset; i < Math.min(mine.size(), offset + limit); i++) {
                Quiz q = mine.get((int) i);
                page.add(obj("id", q.id, "type", q.type, "userId", q.userId, "gameId", q.gameId,
                        "gameNickName", q.gameNickName, "gameMode", q.gameMode, "quizType", q.quizType,
                        "quizGold", q.quizGold, "quizEarnGold", q.earn, "status", q.status, "ts", q.ts));
            }
            return obj("page", offset / limit + 1, "limit", limit, "total", mine.size(),
                    "totalPage", (mine.size() + limit - 1) / limit, "offset", offset, "level", u.level(),
                    "result", page);
        });
        api.route("/api/getconfig/getQuizRegulation.json", r ->
                obj("appVersion", s.seed.get("quizRulesVersion").getAsInt(), "regulationMap", s.cfg("quizRules")));
        api.route("/api/quiz/setNeedReadQuizDesc.json", r -> {
            r.user().quizDescRead = true;
            return null;
        });
        api.route("/api/quiz/getBuddyQuizList.json", r -> {
            User u = r.user();
            long gameId = r.num("gameId", 1);
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Quiz game : s.quizzes) {
                if (game.type != 0 || game.status != 0 || game.gameId != gameId || game.userId == u.id) {
                    continue;
                }
                Quiz bet = null;
                for (Quiz q : s.quizzes) {
                    bet = q.userId == u.id && q.target == game.id ? q : bet;
                }
                JsonObject player = player(s, game);
                boolean follow = u.follows.contains(game.userId);
                Map<String, Object> row = obj("buddyId", game.userId, "buddyName", s.users.get(game.userId).userName,
                        "winRate", player.get("winRate").getAsFloat(), "quizId", game.id,
                        "tier", player.get("tier").getAsInt(), "isFollow", follow,
                        "tierName", player.get("tierName").getAsString(),
                        "rate", rate(s, player, bet == null ? 0 : bet.quizType), "status", bet == null ? 0 : 1,
                        "betGold", bet == null ? 0 : bet.quizGold, "createTime", game.ts, "requestTs", now,
                        "gameNickName", game.gameNickName, "RegionName", game.areaName,
                        "quizType", bet == null ? 0 : bet.quizType, "countdowms", 0, "pastTs", now - game.ts);
                list.add(follow ? followedCount(list) : list.size(), row);
            }
            return obj("buddyQuizList", list);
        });
        api.route("/api/quiz/startBuddyQuiz.json", r -> {
            User u = r.user();
            long buddyId = r.num("buddyId");
            long gameId = r.num("gameId");
            int quizType = type(r);
            int bet = (int) r.num("betGold");
            if (buddyId == u.id) {
                throw new Fail(20019, "不能竞猜自己的比赛");
            }
            if (!s.users.containsKey(buddyId)) {
                throw new Fail(20012, "该用户不存在");
            }
            Quiz game = running(s, buddyId, 0, gameId);
            int minutes = s.cfgInt("quiz", "buddyBetSeconds") / 60;
            if (game == null || System.currentTimeMillis() - game.ts > s.cfgInt("quiz", "buddyBetSeconds") * 1000L) {
                throw new Fail(20017, "该好友没有开始" + minutes + "分钟内的游戏,无法下注!");
            }
            for (Quiz q : s.quizzes) {
                if (q.userId == u.id && q.target == game.id) {
                    throw new Fail(20018, "您已经下注过这场比赛");
                }
            }
            if (bet <= 0 || bet % 100 != 0) {
                throw new Fail(20028, "下注金币数目不正确");
            }
            pay(u, bet);
            Quiz q = newQuiz(s, u, 1, gameId, quizType, bet, rate(s, player(s, game), quizType));
            q.buddyId = buddyId;
            q.target = game.id;
            q.gameNickName = game.gameNickName;
            q.areaName = game.areaName;
            q.gameMode = game.gameMode;
            return null;
        });
        api.route("/api/follow/follow.json", r -> follow(s, r, true));
        api.route("/api/follow/unfollow.json", r -> follow(s, r, false));
    }

    private static Object follow(State s, Req r, boolean on) {
        User u = r.user();
        long buddyId = r.num("buddyId");
        if (buddyId == u.id || !s.users.containsKey(buddyId)) {
            throw new Fail(20012, "该用户不存在");
        }
        if (on) {
            u.follows.add(buddyId);
        } else {
            u.follows.remove(buddyId);
        }
        return null;
    }

    private static int followedCount(List<Map<String, Object>> rows) {
        int n = 0;
        while (n < rows.size() && (Boolean) rows.get(n).get("isFollow")) {
            n++;
        }
        return n;
    }

    private static int type(Req r) {
        int quizType = (int) r.num("type");
        if (quizType != 0 && quizType != 1) {
            throw new Fail(400, "竞猜类型不正确");
        }
        return quizType;
    }

    /** The user's default game account for the game, checked as the guesses need it. */
    private static Binding account(State s, User u, long gameId) {
        Binding b = AccountApi.defaultBinding(s, u.id, gameId);
        if (b == null) {
            throw new Fail(20015, "请先绑定游戏账号");
        }
        if (b.player.get("level").getAsInt() < s.cfgInt("quiz", "minLevel")) {
            throw new Fail(20054, "请先解除绑定并重新绑定" + s.cfgInt("quiz", "minLevel") + "级的游戏账号");
        }
        return b;
    }

    /** Odds: the payout share over the player's chance (winning, or ten kills), two decimals. */
    private static double rate(State s, JsonObject player, int quizType) {
        double chance = player.get(quizType == 0 ? "winRate" : "tenKillRate").getAsDouble();
        return Math.round(100 * s.cfg("quiz").get("payout").getAsDouble() / chance) / 100.0;
    }

    private static JsonObject player(State s, Quiz game) {
        for (Binding b : s.bindings) {
            if (b.id == game.bindingId) {
                return b.player;
            }
        }
        throw new IllegalStateException("a running guess keeps its game account bound");
    }

    private static Quiz running(State s, long userId, int type, long gameId) {
        for (Quiz q : s.quizzes) {
            if (q.userId == userId && q.type == type && q.gameId == gameId && q.status == 0) {
                return q;
            }
        }
        return null;
    }

    private static Quiz mine(State s, Req r) {
        User u = r.user();
        long id = r.num("quizId");
        for (Quiz q : s.quizzes) {
            if (q.id == id && q.userId == u.id && q.type == 0 && q.status == 0) {
                return q;
            }
        }
        throw new Fail(20016, "没有这场进行中的竞猜");
    }

    /** Takes the bet from the gold first, then from the honor points. */
    private static void pay(User u, int bet) {
        if (u.gold + u.honor < bet) {
            throw new Fail(20013, "金币不足");
        }
        long fromGold = Math.min(u.gold, bet);
        u.gold -= fromGold;
        u.honor -= bet - fromGold;
    }

    private static Quiz newQuiz(State s, User u, int type, long gameId, int quizType, int bet, double rate) {
        Quiz q = new Quiz();
        q.id = s.nextId();
        q.type = type;
        q.userId = u.id;
        q.gameId = gameId;
        q.quizType = quizType;
        q.quizGold = bet;
        q.rate = rate;
        q.ts = System.currentTimeMillis();
        s.quizzes.add(q);
        return q;
    }

    private static void close(Quiz q, int status, long now) {
        q.status = status;
        q.endTs = now;
    }

    /** Wins pay the bet times the odds, in honor points. */
    private static void settle(State s, Quiz q, Match m) {
        q.success = q.quizType == 0 ? m.win : m.kills >= 10;
        q.kills = m.kills;
        q.deads = m.deads;
        q.assists = m.assists;
        q.earn = q.success ? (int) (q.quizGold * q.rate) : 0;
        s.users.get(q.userId).honor += q.earn;
        close(q, q.success ? 2 : 3, System.currentTimeMillis());
    }

    private static Map<String, Object> bean(Quiz q) {
        return obj("id", q.id, "type", q.type, "userId", q.userId, "buddyId", q.buddyId, "gameId", q.gameId,
                "gameNickName", q.gameNickName, "gameAreaName", q.areaName, "gameMode", q.gameMode,
                "quizType", q.quizType, "quizGold", q.quizGold, "quizEarnGold", q.earn, "rate", q.rate,
                "status", q.status, "ts", q.ts, "pastTs", System.currentTimeMillis() - q.ts);
    }
}

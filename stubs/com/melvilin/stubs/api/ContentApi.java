package com.melvilin.stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvilin.stubs.api.ApiStandIn.Fail;
import com.melvilin.stubs.api.ApiStandIn.Html;
import com.melvilin.stubs.api.State.Quiz;
import com.melvilin.stubs.api.State.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.melvilin.stubs.api.ApiStandIn.obj;

/**
 * Part of the HTTP API stand-in (see ApiStandIn): banners, news, matches, win and loss rankings
 * and the home page's guess counts.
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register(ApiStandIn api) {
        State s = api.state;
        api.route("/api/news/getCarouselList.json", r -> {
            String type = r.str("type");
            List<JsonObject> banners = new ArrayList<>();
            for (JsonElement e : s.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (type.equals(b.get("type").getAsString()) && b.get("status").getAsInt() == 1) {
                    banners.add(b);
                }
            }
            banners.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
            return obj("bannerList", banners);
        });
        api.route("/api/news/getNewsListByLimit.json", r -> {
            long offset = r.num("offset", 0);
            long limit = r.num("limit", 10);
            List<String> folders = Arrays.asList(r.opt("folderid").split(","));
            List<Map<String, Object>> news = new ArrayList<>();
            for (JsonElement e : s.list("news")) {
                JsonObject n = e.getAsJsonObject();
                if (r.opt("folderid").isEmpty() || folders.contains(n.get("folderid").getAsString())) {
                    news.add(newsItem(s, n));
                }
            }
            Comparator<Map<String, Object>> byTime = Comparator.comparingLong(n -> (Long) n.get("ts"));
            news.sort("1".equals(r.opt("createTimeSort")) ? byTime.reversed() : byTime);
            if (offset >= news.size()) {
                throw new Fail(400, "没有更多数据");
            }
            return obj("filter", obj("folderid", r.opt("folderid"), "levelSort", r.num("levelSort", 0),
                            "createTimeSort", r.num("createTimeSort", 0)),
                    "limit", limit, "total", news.size(), "totalPage", (news.size() + limit - 1) / limit,
                    "page", offset / limit + 1, "offset", offset, "level", 0,
                    "result", news.subList((int) offset, (int) Math.min(news.size(), offset + limit)));
        });
        api.route("/app/news/detail.html", r -> {
            long id = r.num("id");
            for (JsonElement e : s.list("news")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("id").getAsLong() == id) {
                    s.newsClicks.merge(id, 1L, Long::sum);
                    return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                            + n.get("title").getAsString() + "</title></head><body><h1>"
                            + n.get("title").getAsString()
                            + "</h1><p>" + n.get("author").getAsString() + " " + n.get("createtime").getAsString()
                            + "</p><p>" + n.get("content").getAsString() + "</p></body></html>");
                }
            }
            throw new Fail(400, "新闻不存在");
        });
        api.route("/api/clientMatch/clientMatchList.json", r -> {
            long offset = r.num("offset", 0);
            long limit = Math.max(1, r.num("limit", 10));
            JsonArray all = s.list("matches");
            List<JsonElement> page = new ArrayList<>();
            for (long i = offset; i < Math.min(all.size(), offset + limit); i++) {
                page.add(all.get((int) i));
            }
            return obj("offect", offset, "total", all.size(), "limit", limit, "filter", null,
                    "totalPage", (all.size() + limit - 1) / limit, "page", offset / limit + 1, "result", page);
        });
        api.route("/api/index/getDailyWinRankList.json", r -> rank(s, "daily", startOfDay(), true));
        api.route("/api/index/getWeeklyWinRankList.json", r -> rank(s, "weekly", startOfWeek(), true));
        api.route("/api/index/getWeeklyLoseRankList.json", r -> rank(s, "weeklyLose", startOfWeek(), false));
        api.route("/api/index/getIndexQuizInfo.json", r -> {
            long personal = 0;
            long buddy = 0;
            for (Quiz q : s.quizzes) {
                if (q.status == 0) {
                    if (q.type == 0) {
                        personal++;
                    } else {
                        buddy++;
                    }
                }
            }
            return obj("quizCount", personal + buddy, "personalQuizCount", personal, "buddyQuizCount", buddy,
                    "matchQuizCount", 0);
        });
    }

    private static Map<String, Object> newsItem(State s, JsonObject n) {
        long ts;
        try {
            ts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(n.get("createtime").getAsString()).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("seed news createtime: " + n.get("createtime"), e);
        }
        Map<String, Object> item = obj("ts", ts, "clickcount", s.newsClicks.getOrDefault(n.get("id").getAsLong(), 0L),
                "updatetime", n.get("createtime").getAsString());
        for (Map.Entry<String, JsonElement> field : n.entrySet()) {
            if (!"content".equals(field.getKey())) {
                item.put(field.getKey(), field.getValue());
            }
        }
        return item;
    }

    /**
     * The seed's list of that name merged with what the users won (or lost) in settled guesses
     * since the given time, highest first.
     */
    private static Map<String, Object> rank(State s, String list, long since, boolean wins) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : s.cfg("rankings").getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            rows.add(obj("rank", 0, "userId", row.get("userId").getAsLong(), "avatarId", row.get("avatarId").getAsInt(),
                    "gameNickName", row.get("gameNickName").getAsString(), "userName", row.get("userName").getAsString(),
                    "winRate", row.get("winRate").getAsString(), "winGold", row.get("winGold").getAsInt()));
        }
        for (User u : s.users.values()) {
            int won = 0;
            int lost = 0;
            int wonGold = 0;
            int lostGold = 0;
            String nick = null;
            for (Quiz q : s.quizzes) {
                if (q.userId == u.id && q.endTs >= since && (q.status == 2 || q.status == 3)) {
                    nick = q.type == 0 ? q.gameNickName : nick;
                    if (q.status == 2) {
                        won++;
                        wonGold += q.earn - q.quizGold;
                    } else {
                        lost++;
                        lostGold += q.quizGold;
                    }
                }
            }
            int gold = wins ? wonGold : lostGold;
            if (gold > 0) {
                rows.add(obj("rank", 0, "userId", u.id, "avatarId", u.avatarId, "gameNickName", nick,
                        "userName", u.userName, "winRate", (100 * won / (won + lost)) + "%", "winGold", gold));
            }
        }
        rows.sort((a, b) -> (Integer) b.get("winGold") - (Integer) a.get("winGold"));
        List<Map<String, Object>> top = new ArrayList<>(rows.subList(0, Math.min(20, rows.size())));
        for (int i = 0; i < top.size(); i++) {
            top.get(i).put("rank", i + 1);
        }
        return obj("rankInfo", top);
    }

    private static long startOfDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long startOfWeek() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay());
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }
}

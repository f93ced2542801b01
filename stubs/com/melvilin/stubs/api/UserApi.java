/*
 * Registers handlers on the shared ApiStandIn for SMS codes, registration, password and
 * third-party login, account data, wealth conversion, daily sign-ins, invitations and the version
 * check, all working on one State. Sending a code stores it per mobile number; registration and
 * password reset check it and then remove it. Password changes and resets drop every token of that
 * user, so old sessions fail. New users get the seed's starting wealth and an invite code derived
 * from their id. A valid invite code adds the seed bonus to the inviter while their invited count
 * times the bonus stays within bonusMax. Sign-in rewards come from the seed's weekday table, with
 * mystery gold on each streak length that is a multiple of mysteryEvery.
 */
package com.melvilin.stubs.api;

import com.google.gson.JsonObject;
import com.melvilin.stubs.api.ApiStandIn.Fail;
import com.melvilin.stubs.api.ApiStandIn.Html;
import com.melvilin.stubs.api.ApiStandIn.Reply;
import com.melvilin.stubs.api.ApiStandIn.Req;
import com.melvilin.stubs.api.State.User;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.melvilin.stubs.api.ApiStandIn.obj;

/**
 * Part of the HTTP API stand-in (see ApiStandIn): accounts, sessions, SMS codes, wealth, sign-ins,
 * invitations and the version check.
 */
final class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApi() {
    }

    static void register(ApiStandIn api) {
        State s = api.state;
        api.route("/msg/sendMobileCode.json", r -> {
            String mobile = mobile(r, "mobile");
            if (s.userNamed(mobile) != null) {
                throw new Fail(415, "该手机号已注册");
            }
            return sendCode(s, mobile);
        });
        api.route("/msg/sendSecurityCodeByMobile.json", r -> sendCode(s, mobile(r, "principal")));
        api.route("/api/index/register.json", r -> {
            String mobile = mobile(r, "mobile");
            String name = r.str("userName");
            String password = r.str("password");
            String inviteCode = r.opt("inviteCode");
            if (s.userNamed(mobile) != null) {
                throw new Fail(20003, "该手机号已注册");
            }
            if (s.userNamed(name) != null) {
                throw new Fail(20004, "该昵称已被使用");
            }
            checkCode(s, mobile, r.str("code"));
            if (!password.equals(r.str("confirmPassword"))) {
                throw new Fail(20005, "两次输入的密码不一致");
            }
            User inviter = null;
            if (!inviteCode.isEmpty()) {
                for (User u : s.users.values()) {
                    if (inviteCode.equalsIgnoreCase(u.inviteCode)) {
                        inviter = u;
                    }
                }
                if (inviter == null) {
                    throw new Fail(20006, "邀请码不存在");
                }
            }
            s.smsCodes.remove(mobile);
            User u = newUser(s, name, (int) r.num("registerType", 1));
            u.mobile = mobile;
            u.password = password;
            if (inviter != null) {
                JsonObject invite = s.cfg("invite");
                int bonus = invite.get("bonus").getAsInt();
                if ((inviter.invited.size() + 1) * bonus <= invite.get("bonusMax").getAsInt()) {
                    inviter.gold += bonus;
                }
                inviter.invited.add(u);
                inviter.invitedTs.add(u.createTime);
            }
            return loginBean(u, issueToken(s, u));
        });
        api.route("/api/index/login.json", r -> {
            User u = s.userNamed(r.str("Account"));
            if (u == null) {
                throw new Fail(20012, "该用户不存在");
            }
            if (u.password == null || !u.password.equalsIgnoreCase(r.str("password"))) {
                throw new Fail(20001, "账号或密码错误");
            }
            return loginBean(u, issueToken(s, u));
        });
        api.route("/api/thirdLogin/wxlogin.json", r -> {
            String openId = r.str("openId");
            int loginType = (int) r.num("loginType");
            // The access token must be present but is never checked with WeChat. The openId and
            // loginType alone choose the user, and an unknown openId creates a new one.
            r.str("accessToken");
            User found = null;
            for (User u : s.users.values()) {
                if (openId.equals(u.openId) && u.registerType == loginType) {
                    found = u;
                }
            }
            if (found == null) {
                String name = "wx_" + openId.substring(Math.max(0, openId.length() - 6));
                while (s.userNamed(name) != null) {
                    name = name + RANDOM.nextInt(10);
                }
                found = newUser(s, name, loginType);
                found.openId = openId;
            }
            return loginBean(found, issueToken(s, found));
        });
        api.route("/api/index/resetPasswordByMobile.json", r -> {
            String mobile = mobile(r, "principal");
            User u = s.userNamed(mobile);
            if (u == null || !mobile.equals(u.mobile)) {
                throw new Fail(20012, "该用户不存在");
            }
            checkCode(s, mobile, r.str("code"));
            s.smsCodes.remove(mobile);
            u.password = r.str("nPassword");
            s.tokens.values().removeIf(id -> id == u.id);
            return null;
        });
        api.route("/api/index/isLogin.json", r -> {
            User u = r.user();
            return obj("avatarId", u.avatarId, "indexGuide", u.indexGuide, "status", u.signedToday());
        });
        api.route("/api/user/getUser.json", r -> {
            User u = r.user();
            Map<String, Object> user = obj("id", u.id, "userName", u.userName, "mobile", u.mobile,
                    "avatars", "" + u.avatarId, "avatarId", u.avatarId, "locked", false, "lockedTime", null,
                    "type", 2, "registerType", u.registerType, "emailBound", u.email != null,
                    "mobileBound", u.mobile != null, "activite", true, "isVerify", false,
                    "lastLoginTime", State.time(System.currentTimeMillis()), "updateTime", State.time(u.createTime),
                    "createTime", State.time(u.createTime), "autoLoginTime", 0);
            Map<String, Object> level = obj("Id", u.id, "RefereeLevel", 0, "Level", u.level(),
                    "Experience", u.experience, "Worth", 0, "UserId", u.id);
            return obj("success", true, "count", 1, "user", user, "wealth", wealth(s, u),
                    "experienceLevelInfo", level);
        });
        api.route("/api/user/getUserWealth.json", r -> wealth(s, r.user()));
        api.route("/api/user/changePassword.json", r -> {
            User u = r.user();
            if (r.num("id") != u.id) {
                throw new Fail(400, "用户不一致");
            }
            if (!r.str("password").equalsIgnoreCase(u.password)) {
                throw new Fail(20007, "原密码错误");
            }
            String password = r.str("newPassword");
            if (!password.equals(r.str("confirmPassword"))) {
                throw new Fail(20005, "两次输入的密码不一致");
            }
            u.password = password;
            s.tokens.values().removeIf(id -> id == u.id);
            return null;
        });
        api.route("/api/user/changeAvatar.json", r -> {
            User u = r.user();
            long avatarId = r.num("avatarId");
            if (avatarId < 0) {
                throw new Fail(400, "头像不存在");
            }
            u.avatarId = (int) avatarId;
            return null;
        });
        api.route("/api/user/setGreenHandGuide.json", r -> {
            r.user().indexGuide = true;
            return null;
        });
        api.route("/api/user/convertToGold.json", r -> {
            User u = r.user();
            long type = r.num("convertType");
            long amount = r.num("convertNum");
            JsonObject convert = s.cfg("convert");
            if (type != 1 && type != 2) {
                throw new Fail(20075, "财富转金币类型错误");
            }
            int rate = convert.get(type == 1 ? "diamondRate" : "honorRate").getAsInt();
            if (amount <= 0 || r.num("goldNum") != amount * rate) {
                throw new Fail(405, "兑换金额不正确");
            }
            if (type == 1) {
                if (u.diamond < amount) {
                    throw new Fail(402, "用户钻石不足");
                }
                u.diamond -= amount;
            } else {
                if (u.honor < amount) {
                    throw new Fail(20069, "荣誉点数量不足");
                }
                u.honor -= amount;
            }
            u.gold += amount * rate;
            return obj("gold", u.gold, "diamond", u.diamond);
        });
        api.route("/api/sign/userSign.json", r -> {
            User u = r.user();
            if (u.signedToday()) {
                throw new Fail(20029, "今天已经签到过了");
            }
            long now = System.currentTimeMillis();
            u.signDays.add(State.day(now));
            int days = streak(u);
            JsonObject reward = weekReward(s, now);
            int mystery = days % s.cfgInt("sign", "mysteryEvery") == 0 ? 1 : 0;
            u.gold += reward.get("gold").getAsInt() + mystery * s.cfgInt("sign", "mysteryGold");
            u.diamond += reward.get("diamond").getAsInt();
            u.experience += reward.get("experience").getAsInt();
            return obj("mstatus", mystery, "signMonth", days, "signWeekReward", reward);
        });
        api.route("/api/sign/userSignRecord.json", r -> {
            User u = r.user();
            if (u.signDays.isEmpty()) {
                return obj("userSignInfo", null, "moCount", 0);
            }
            long last = u.signDays.get(u.signDays.size() - 1);
            int days = last >= State.day(System.currentTimeMillis()) - 1 ? streak(u) : 0;
            JsonObject reward = weekReward(s, last * 86400000L);
            Map<String, Object> info = obj("id", u.id * 100 + u.signDays.size(), "channel", 2, "userId", u.id,
                    "moId", Calendar.getInstance().get(Calendar.MONTH) + 1, "wkId", reward.get("id").getAsLong(),
                    "moNum", "" + days, "wkNum", "" + u.signDays.size(),
                    "moReward", s.cfgInt("sign", "mysteryGold") + "金币", "wkReward", rewardText(reward),
                    "rewardpic", reward.get("rewardpic").getAsString(),
                    "createTime", State.time(last * 86400000L), "updateTime", State.time(last * 86400000L));
            return obj("userSignInfo", info, "moCount", days);
        });
        api.route("/api/friendInvite/getInviteCode.json", r -> {
            User u = r.user();
            JsonObject invite = s.cfg("invite");
            return obj("inviteCode", u.inviteCode, "inviteCount", u.invited.size(),
                    "inviteBonus", invite.get("bonus").getAsString(),
                    "inviteBonusMax", invite.get("bonusMax").getAsString());
        });
        api.route("/api/friendInvite/getInviteInfo.json", r -> {
            User u = r.user();
            List<Object> friends = new ArrayList<>();
            for (int i = 0; i < u.invited.size(); i++) {
                friends.add(obj("friendInviteName", u.invited.get(i).userName,
                        "avatarId", u.invited.get(i).avatarId, "ts", u.invitedTs.get(i)));
            }
            return obj("friendInviteCodeInfos", friends);
        });
        api.route("/api/index/checkAppVersion.json", r -> {
            JsonObject latest = s.cfg("appVersion");
            Map<String, Object> t = obj("appVersionDesc", latest.get("desc").getAsString(),
                    "appVersionApk", r.api.baseUrl() + latest.get("apk").getAsString(),
                    "appVersionCheck", latest.get("name").getAsString(),
                    "appForceUpdate", latest.get("force").getAsBoolean());
            if (older(r.version, latest.get("name").getAsString())) {
                return new Reply(20068, "发现新版本", t);
            }
            return new Reply(200, "已是最新版本", t);
        });
        // the package the update answer points at: a stand-in file naming the version it stands for
        api.route(s.cfg("appVersion").get("apk").getAsString(),
                r -> new Html("stand-in package of version " + s.cfg("appVersion").get("name").getAsString()));
    }

    /** The wealth bean (UserWealthBean); frozen gold is what the user's running guesses hold. */
    static Map<String, Object> wealth(State s, User u) {
        long frozen = 0;
        for (State.Quiz q : s.quizzes) {
            if (q.userId == u.id && q.status == 0) {
                frozen += q.quizGold;
            }
        }
        return obj("Id", u.id, "WealthNumber", u.gold, "Diamond", u.diamond, "FrozenWealthNumber", frozen,
                "Status", 1, "UserId", u.id, "CreateTime", State.time(u.createTime),
                "UpdateTime", State.time(System.currentTimeMillis()), "Honor", u.honor);
    }

    private static String mobile(Req r, String key) {
        String mobile = r.str(key);
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号码格式不正确");
        }
        return mobile;
    }

    private static Reply sendCode(State s, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(mobile, code);
        System.out.println("[api] SMS code for " + mobile + ": " + code);
        return new Reply(200, "验证码已发送", null);
    }

    private static void checkCode(State s, String mobile, String code) {
        if (!code.equals(s.smsCodes.get(mobile))) {
            throw new Fail(20002, "验证码错误");
        }
    }

    private static User newUser(State s, String name, int registerType) {
        User u = new User();
        u.id = s.nextId();
        u.userName = name;
        u.registerType = registerType;
        u.createTime = System.currentTimeMillis();
        u.inviteCode = "MV" + Long.toString(u.id * 7919, 36).toUpperCase();
        JsonObject start = s.cfg("newUser");
        u.gold = start.get("gold").getAsLong();
        u.diamond = start.get("diamond").getAsInt();
        u.honor = start.get("honor").getAsInt();
        s.users.put(u.id, u);
        return u;
    }

    private static String issueToken(State s, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.id);
        return token;
    }

    /** The login bean (LoginRespBean; the register answer carries the same fields). */
    private static Map<String, Object> loginBean(User u, String token) {
        return obj("id", u.id, "userName", u.userName, "mobile", u.mobile, "avatars", "" + u.avatarId,
                "avatarId", u.avatarId, "locked", false, "lockedTime", null, "type", 2,
                "registerType", u.registerType, "emailBound", u.email != null, "mobileBound", u.mobile != null,
                "activite", true, "isVerify", false, "lastLoginTime", State.time(System.currentTimeMillis()),
                "updateTime", State.time(u.createTime), "createTime", State.time(u.createTime), "token", token,
                "autoLoginTime", 0, "status", u.signedToday(), "email", u.email, "openId", u.openId,
                "indexGuide", u.indexGuide);
    }

    /** Days signed in a row up to the last sign-in, within the current month. */
    private static int streak(User u) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        long firstDay = State.day(month.getTimeInMillis());
        int days = 0;
        for (int i = u.signDays.size() - 1; i >= 0; i--) {
            long d = u.signDays.get(i);
            if (d < firstDay || d != u.signDays.get(u.signDays.size() - 1) - days) {
                break;
            }
            days++;
        }
        return days;
    }

    /** The seed's reward for that weekday (Monday first). */
    private static JsonObject weekReward(State s, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return s.list("signWeekRewards").get(weekday).getAsJsonObject();
    }

    private static String rewardText(JsonObject reward) {
        StringBuilder text = new StringBuilder();
        String[][] parts = {{"gold", "金币"}, {"diamond", "钻石"}, {"experience", "经验"}};
        for (String[] part : parts) {
            if (reward.get(part[0]).getAsInt() > 0) {
                text.append(reward.get(part[0]).getAsInt()).append(part[1]);
            }
        }
        return text.toString();
    }

    /** Whether dotted version a is older than b. */
    private static boolean older(String a, String b) {
        if (a == null || a.isEmpty()) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }
}

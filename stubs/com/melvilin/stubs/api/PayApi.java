/*
 * Registers handlers on the shared ApiStandIn for recharge orders, order checks, pay records and
 * honor-point withdrawals, all reading and changing one State. Creating an order requires
 * orderGold to equal the fee converted by the last currency scale whose startNumber the fee
 * reaches, plus that scale's giving bonus; the order is then appended. Nothing in this file sets
 * an order's status to paid. A withdrawal needs a bound account first. Listings come newest first
 * through one paging helper, which answers 400 for a page past the end.
 */
package com.melvilin.stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvilin.stubs.api.ApiStandIn.Fail;
import com.melvilin.stubs.api.ApiStandIn.Req;
import com.melvilin.stubs.api.State.Order;
import com.melvilin.stubs.api.State.User;
import com.melvilin.stubs.api.State.Withdrawal;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.melvilin.stubs.api.ApiStandIn.obj;

/**
 * Part of the HTTP API stand-in (see ApiStandIn). Recharge orders and withdrawals of honor points.
 * Nothing here pays an order: the pay services are stand-ins that answer unpaid, so an order's
 * check answers "not paid".
 */
final class PayApi {

    private PayApi() {
    }

    static void register(ApiStandIn api) {
        State s = api.state;
        api.route("/order/getCurrencyScale.json", r ->
                obj("currencyScales", s.list("currencyScales"), "appButton", s.list("moneyButtons")));
        api.route("/order/createOrder.json", r -> {
            Order o = order(s, r, "total_fee", "subject", 3);
            JsonObject alipay = s.cfg("pay");
            String biz = "{\"out_trade_no\":\"" + o.orderId + "\",\"total_amount\":\"" + o.fee
                    + "\",\"subject\":\"" + o.msg + "\"}";
            // The sign here is an MD5 hex of the unsigned parameters, whereas Alipay's app payment
            // expects an RSA signature made with the merchant's private key.
            String unsigned = "app_id=" + alipay.get("alipayAppId").getAsString() + "&biz_content=" + biz
                    + "&method=alipay.trade.app.pay";
            return obj("orderId", o.orderId, "payInfo", unsigned + "&sign=" + md5(unsigned));
        });
        api.route("/wxPay/getPrepayId.json", r -> {
            Order o = order(s, r, "totalFee", "orderMsg", 2);
            JsonObject wx = s.cfg("pay");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = "" + o.ts / 1000;
            // The prepay id is built from the order id and is not obtained from WeChat Pay's
            // unified order call. The sign below is an uppercase MD5 of these fields without the
            // merchant key that WeChat Pay appends before hashing.
            String prepayId = "wx" + o.orderId;
            String sign = md5("appid=" + wx.get("wxAppId").getAsString() + "&noncestr=" + nonce
                    + "&package=Sign=WXPay"
                    + "&partnerid=" + wx.get("wxPartnerId").getAsString() + "&prepayid=" + prepayId
                    + "&timestamp=" + timestamp).toUpperCase();
            return obj("orderId", o.orderId, "appid", wx.get("wxAppId").getAsString(),
                    "partnerid", wx.get("wxPartnerId").getAsString(), "prepayid", prepayId, "packageMy", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", timestamp, "sign", sign);
        });
        api.route("/wxPay/getOrderStatus.json", r -> checkPaid(s, r.user(), r.str("orderId")));
        api.route("/aliPay/aliCheckOrder.json", r -> {
            User u = r.user();
            // The sign must be present but is never verified; only the order number found in
            // result is used.
            r.str("sign");
            Matcher m = Pattern.compile("out_trade_no\\W+(\\w+)").matcher(r.str("result"));
            if (!m.find()) {
                throw new Fail(400, "支付结果中没有订单号");
            }
            return checkPaid(s, u, m.group(1));
        });
        api.route("/api/payrecord/payRecordList.json", r -> {
            User u = r.user();
            List<Object> mine = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order o = s.orders.get(i);
                if (o.userId == u.id) {
                    mine.add(obj("oTotalFee", o.fee, "oMsg", o.msg, "tradeNo", null, "orderId", o.orderId,
                            "userName", u.userName, "mobile", u.mobile, "email", u.email, "oAccount", u.userName,
                            "oGold", o.gold, "oType", 1, "oPayType", o.payType, "oStatus", o.status,
                            "createDate", State.recordDate(o.ts), "id", o.id, "userId", u.id, "wealthNumber", u.gold));
                }
            }
            return page(r, mine);
        });
        api.route("/withdrawal/getWithdrawalInfo.json", r -> {
            User u = r.user();
            JsonObject w = s.cfg("withdrawal");
            return obj("account", u.payAccount, "withdrawalLimit", w.get("multiple").getAsInt(), "honor", u.honor,
                    "transfer_name", u.payName, "balance", u.gold, "accountLimit", w.get("perDay").getAsInt());
        });
        api.route("/withdrawal/bindingAccount.json", r -> {
            User u = r.user();
            if (u.payAccount != null) {
                throw new Fail(20022, "已经绑定了提现账号");
            }
            u.payAccount = r.str("account");
            u.payName = r.str("accountName");
            return null;
        });
        api.route("/withdrawal/editAccount.json", r -> {
            User u = r.user();
            if (u.payAccount == null) {
                throw new Fail(20021, "您还没绑定提现账号！");
            }
            u.payAccount = r.str("account");
            u.payName = r.str("accountName");
            return null;
        });
        api.route("/withdrawal/applyWithdrawal.json", r -> {
            User u = r.user();
            JsonObject rules = s.cfg("withdrawal");
            long honor = r.num("honor");
            long total = r.num("total");
            r.num("type");
            if (u.payAccount == null) {
                throw new Fail(20021, "您还没绑定提现账号！");
            }
            int multiple = rules.get("multiple").getAsInt();
            if (honor < rules.get("minHonor").getAsInt() || (multiple > 0 && honor % multiple != 0)
                    || total != honor / rules.get("honorPerYuan").getAsInt()) {
                throw new Fail(20023, "提现荣誉点数目不正确");
            }
            if (honor > u.honor) {
                throw new Fail(20069, "荣誉点数量不足");
            }
            long today = State.day(System.currentTimeMillis());
            int count = 0;
            for (Withdrawal w : s.withdrawals) {
                count += w.userId == u.id && State.day(w.ts) == today ? 1 : 0;
            }
            if (count >= rules.get("perDay").getAsInt()) {
                throw new Fail(20024, "今天的提现次数已用完");
            }
            u.honor -= honor;
            Withdrawal w = new Withdrawal();
            w.id = s.nextId();
            w.userId = u.id;
            w.account = u.payAccount;
            w.transferName = u.payName;
            w.honor = (int) honor;
            w.total = (int) total;
            w.balance = (int) u.gold;
            w.ts = System.currentTimeMillis();
            s.withdrawals.add(w);
            return w.id;
        });
        api.route("/withdrawal/selectOrderList.json", r -> {
            User u = r.user();
            List<Object> mine = new ArrayList<>();
            for (int i = s.withdrawals.size() - 1; i >= 0; i--) {
                if (s.withdrawals.get(i).userId == u.id) {
                    mine.add(withdrawal(s.withdrawals.get(i), u));
                }
            }
            return page(r, mine);
        });
        api.route("/withdrawal/getWithdrawal.json", r -> {
            User u = r.user();
            long id = r.num("id");
            for (Withdrawal w : s.withdrawals) {
                if (w.id == id && w.userId == u.id) {
                    return withdrawal(w, u);
                }
            }
            throw new Fail(20025, "没有这条提现记录");
        });
    }

    /** A new order, once its gold matches what the seed's currency scales give for the fee. */
    private static Order order(State s, Req r, String feeKey, String msgKey, int payType) {
        User u = r.user();
        double fee = r.dec(feeKey);
        int gold = (int) r.num("orderGold");
        if (fee <= 0) {
            throw new Fail(400, "充值金额不正确");
        }
        JsonObject scale = null;
        for (JsonElement e : s.list("currencyScales")) {
            if (fee >= e.getAsJsonObject().get("startNumber").getAsDouble()) {
                scale = e.getAsJsonObject();
            }
        }
        int base = scale == null ? (int) fee : (int) (scale.get("convertScale").getAsDouble() * fee);
        int give = scale == null ? 0 : (int) (scale.get("giving").getAsDouble() * base);
        if (gold != base + give) {
            throw new Fail(20071, "订单金币数目与充值比例不符");
        }
        Order o = new Order();
        o.id = s.nextId();
        o.orderId = "MV" + o.id + System.currentTimeMillis();
        o.userId = u.id;
        o.fee = fee;
        o.gold = gold;
        o.payType = payType;
        o.msg = r.str(msgKey);
        o.ts = System.currentTimeMillis();
        s.orders.add(o);
        return o;
    }

    private static Object checkPaid(State s, User u, String orderId) {
        for (Order o : s.orders) {
            if (o.orderId.equals(orderId) && o.userId == u.id) {
                if (o.status != 2) {
                    throw new Fail(20070, "订单尚未支付");
                }
                return null;
            }
        }
        throw new Fail(20030, "订单不存在");
    }

    private static Map<String, Object> withdrawal(Withdrawal w, User u) {
        String date = State.recordDate(w.ts);
        return obj("id", w.id, "uId", u.id, "uName", u.userName, "uPhone", u.mobile, "account", w.account,
                "transferName", w.transferName, "type", 0, "transferAmount", w.total, "fee", 0,
                "balance", w.balance, "status", w.status, "createDate", date, "updateDate", date,
                "operationUser", null, "honor", w.honor, "totalAmount", w.total);
    }

    /** One page of a list, in the paging form the record beans read; an empty page answers 400. */
    private static Map<String, Object> page(Req r, List<Object> all) {
        int num = (int) Math.max(1, r.num("pageNum", 1));
        int size = (int) Math.max(1, r.num("pageSize", 10));
        int from = (num - 1) * size;
        if (from >= all.size()) {
            throw new Fail(400, "没有更多数据");
        }
        int to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        JsonArray nums = new JsonArray();
        for (int i = 1; i <= pages; i++) {
            nums.add(i);
        }
        return obj("pageNum", num, "pageSize", size, "size", to - from, "startRow", from + 1, "endRow", to,
                "total", all.size(), "pages", pages, "prePage", num - 1, "nextPage", num < pages ? num + 1 : 0,
                "isFirstPage", num == 1, "isLastPage", num == pages, "hasPreviousPage", num > 1,
                "hasNextPage", num < pages, "navigatePages", 8, "firstPage", 1, "lastPage", pages,
                "list", all.subList(from, to), "navigatepageNums", nums);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

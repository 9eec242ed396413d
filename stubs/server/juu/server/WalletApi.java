/*
 * stubs/server (see StubServer): the My tab's user centre and the wallet. The wallet is the list
 * "wallet" of money in (transType 1) and out (2) per user, in fen, with the channel it came by
 * (payType 1 Alipay, 2 WeChat); a withdrawal sends what is available back by the channel of the
 * latest money in. The user centre counts the user's orders by status ("orders": userId, status
 * 0 waiting for payment, 40 waiting for delivery), unused coupons ("coupons": userId, used) and
 * points ("points": userId, points, createDate; a sign-in today makes todaySigned).
 *
 * "admin/wallet" puts money into a user's wallet (the admin side's stand-in, e.g. a deposit or an
 * order refunded to the balance).
 */
package juu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer s) {
        final Store store = s.store;

        s.route("POST", "admin/wallet", req -> {
            JsonObject user = store.users.get(req.need("mobile", "缺少手机号"));
            if (user == null) throw new StubServer.Refused(-1, "用户未注册");
            int amount = req.num("amount", 0);
            if (amount <= 0) throw new StubServer.Refused(-1, "金额有误");
            return record(store, user, 1, amount, req.need("transDesc", "缺少说明"), req.num("payType", 1));
        });

        s.route("GET", "juu/user/wallet", req -> {
            int balance = balance(store, req.user());
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", balance);
            wallet.addProperty("available", balance);
            return wallet;
        });

        s.route("GET", "juu/user/wallet/record", req -> {
            Map<String, List<JsonObject>> months = new LinkedHashMap<>();
            SimpleDateFormat month = new SimpleDateFormat("yyyy年MM月");
            List<JsonObject> mine = mine(store, "wallet", req.user());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject r = mine.get(i);
                months.computeIfAbsent(month.format(new Date(Long.parseLong(r.get("createDate").getAsString()))), k -> new ArrayList<>()).add(r);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : months.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("groupName", e.getKey());
                g.add("records", StubServer.GSON.toJsonTree(e.getValue()));
                groups.add(g);
            }
            return groups;
        });

        // withdrawal: all that is available goes back by the channel of the latest money in
        s.route("GET", "juu/pay/refund/cm", req -> {
            JsonObject user = req.user();
            int available = balance(store, user);
            if (available <= 0) throw new StubServer.Refused(-1, "余额不足");
            int payType = 1;
            for (JsonObject r : mine(store, "wallet", user)) {
                if (r.get("transType").getAsInt() == 1) payType = r.get("payType").getAsInt();
            }
            record(store, user, 2, available, "余额提现", payType);
            JsonObject answer = new JsonObject();
            answer.addProperty("money", available);
            answer.addProperty("payWay", payType == 1 ? "ALIPAY" : "WECHAT");
            return answer;
        });

        s.route("GET", "juu/user/center", req -> {
            JsonObject user = req.user();
            JsonObject center = new JsonObject();
            int waitPay = 0, waitReceive = 0, coupons = 0, points = 0;
            for (JsonObject o : mine(store, "orders", user)) {
                int status = o.has("status") ? o.get("status").getAsInt() : -1;
                if (status == 0) waitPay++;
                if (status == 40) waitReceive++;
            }
            for (JsonObject c : mine(store, "coupons", user)) {
                if (!c.has("used") || !c.get("used").getAsBoolean()) coupons++;
            }
            boolean signed = false;
            for (JsonObject p : mine(store, "points", user)) {
                points += p.get("points").getAsInt();
                signed |= p.has("createDate") && p.get("createDate").getAsLong() >= LockApi.startOfDay();
            }
            center.addProperty("balance", balance(store, user));
            center.addProperty("couponNum", coupons);
            center.addProperty("points", points);
            center.addProperty("todaySigned", signed);
            center.addProperty("waitPay", waitPay);
            center.addProperty("waitReceive", waitReceive);
            return center;
        });
    }

    static List<JsonObject> mine(Store store, String list, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("userId") && o.get("userId").getAsString().equals(user.get("userId").getAsString())) mine.add(o);
        }
        return mine;
    }

    static int balance(Store store, JsonObject user) {
        int balance = 0;
        for (JsonObject r : mine(store, "wallet", user)) {
            balance += (r.get("transType").getAsInt() == 1 ? 1 : -1) * r.get("transAmt").getAsInt();
        }
        return balance;
    }

    static JsonObject record(Store store, JsonObject user, int transType, int amount, String desc, int payType) {
        JsonObject r = new JsonObject();
        r.add("userId", user.get("userId"));
        r.addProperty("transType", transType);
        r.addProperty("transAmt", amount);
        r.addProperty("transDesc", desc);
        r.addProperty("payType", payType);
        r.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
        store.list("wallet").add(r);
        return r;
    }
}

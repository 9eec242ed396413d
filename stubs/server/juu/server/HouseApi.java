/*
 * stubs/server (see StubServer): rental houses. The house list filtered and paged by the app's
 * LookHouseReq, the estate search, a house's detail with its reviews and the houses nearby, the
 * user's favourite houses, and booking a viewing with its optional deposit (the pay order that
 * WeChat Pay or Alipay is asked to pay, and its cancelling). Houses, reviews and the payment
 * merchants' settings come from houses.json (the admin side's data).
 *
 * List order (LookHouseReq.order, the sort panel): 0 default, 1 newest, 2 rent low to high,
 * 3 rent high to low, 4 largest first. Prices are yuan; the deposit (cautionMoney) is fen.
 */
package juu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class HouseApi {
    private HouseApi() {
    }

    static void register(StubServer s) {
        final Store store = s.store;
        store.loadSeed("houses.json");

        s.route("POST", "lock/house/res/list", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.seed("houses")) {
                JsonObject h = e.getAsJsonObject();
                if (matches(store, req, h)) found.add(h);
            }
            sort(found, req.num("order", 0));
            List<JsonElement> items = new ArrayList<>();
            JsonObject user = userOrNull(req);
            for (JsonObject h : found) items.add(listItem(store, h, user));
            return StubServer.page(req, items);
        });

        s.route("POST", "lock/house/res/v2/search", req -> {
            String keyword = req.need("keyword", "请输入小区名称或关键字").trim();
            JsonArray hits = new JsonArray();
            for (JsonElement e : store.seed("estates")) {
                JsonObject estate = e.getAsJsonObject();
                String estateId = estate.get("estateId").getAsString();
                boolean named = estate.get("estateName").getAsString().contains(keyword);
                int num = 0;
                for (JsonElement h : store.seed("houses")) {
                    JsonObject house = h.getAsJsonObject();
                    if (!estateId.equals(house.get("estateId").getAsString())) continue;
                    if (named || house.get("houseResAddr").getAsString().contains(keyword)
                            || house.get("geographic").getAsString().contains(keyword)) num++;
                }
                if (num == 0) continue;
                JsonObject hit = new JsonObject();
                hit.addProperty("estateId", estateId);
                hit.add("estateName", estate.get("estateName"));
                hit.addProperty("num", String.valueOf(num));
                hits.add(hit);
            }
            return hits;
        });

        s.route("GET", "lock/house/res/detail", req -> {
            JsonObject h = house(store, req.need("houseResId", "缺少房源"));
            JsonObject d = withDicts(store, h, userOrNull(req));
            d.add("dictRentPeriodData", dictItem(store, "rentPeriod", h.get("dictRentPeriod").getAsString()));
            return d;
        });

        s.route("POST", "lock/house/res/comment/list", req -> {
            String houseResId = house(store, req.need("houseResId", "缺少房源")).get("houseResId").getAsString();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.seed("houseComments")) {
                if (houseResId.equals(e.getAsJsonObject().get("houseResId").getAsString())) found.add(e);
            }
            return StubServer.page(req, found);
        });

        s.route("GET", "lock/house/res/comment/score", req -> {
            String houseResId = req.need("houseResId", "缺少房源");
            double sum = 0;
            int n = 0;
            for (JsonElement e : store.seed("houseComments")) {
                JsonObject c = e.getAsJsonObject();
                if (houseResId.equals(c.get("houseResId").getAsString())) {
                    sum += c.get("score").getAsInt();
                    n++;
                }
            }
            return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
        });

        // favourites: {collectId, userId, houseResId}
        s.route("POST", "lock/house/res/collect/save", req -> {
            JsonObject user = req.user();
            String houseResId = house(store, req.need("houseResId", "缺少房源")).get("houseResId").getAsString();
            JsonObject old = collect(store, user, houseResId);
            if (old != null) return old.get("collectId").getAsString();
            JsonObject c = new JsonObject();
            c.addProperty("collectId", store.nextId("collect"));
            c.add("userId", user.get("userId"));
            c.addProperty("houseResId", houseResId);
            store.list("houseCollects").add(c);
            return c.get("collectId").getAsString();
        });

        s.route("POST", "lock/house/res/collect/delete", req -> {
            JsonObject user = req.user();
            List<String> ids = queryValues(req, "collectIds");
            if (ids.isEmpty()) throw new StubServer.Refused(-1, "请选择要删除的房源");
            JsonArray collects = store.list("houseCollects");
            for (int i = collects.size() - 1; i >= 0; i--) {
                JsonObject c = collects.get(i).getAsJsonObject();
                if (c.get("userId").equals(user.get("userId")) && ids.contains(c.get("collectId").getAsString())) collects.remove(i);
            }
            return null;
        });

        s.route("POST", "lock/house/res/collect/list", req -> {
            JsonObject user = req.user();
            List<JsonElement> items = new ArrayList<>();
            JsonArray collects = store.list("houseCollects");
            for (int i = collects.size() - 1; i >= 0; i--) {
                JsonObject c = collects.get(i).getAsJsonObject();
                if (c.get("userId").equals(user.get("userId"))) items.add(listItem(store, house(store, c.get("houseResId").getAsString()), user));
            }
            return StubServer.page(req, items);
        });

        // booking a viewing: {appointId, userId, houseResId, houseResAddr, userName, appointTime, single, state, orderNo}
        s.route("GET", "lock/appoint/prepare", req -> {
            JsonObject user = req.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("realName", str(user, "realName"));
            answer.add("mobile", user.get("mobile"));
            answer.addProperty("cautionMoney", cautionMoney(store, user));
            return answer;
        });

        s.route("POST", "lock/appoint/save", req -> {
            JsonObject user = req.user();
            if (cautionMoney(store, user) > 0) throw new StubServer.Refused(-1, "请先支付看房保证金");
            return appoint(store, user, req.params, "预约成功").get("appointId");
        });

        // the deposit's pay order; what WeChat Pay (a PayReq's fields) or Alipay (an order string) needs

        // the admin side's stand-in: the deposit a user's bookings need (fen; 0: none), {mobile, cautionMoney}
        s.route("POST", "admin/appoint/caution", req -> {
            JsonObject user = store.users.get(req.need("mobile", "mobile"));
            if (user == null) throw new StubServer.Refused(-1, "该手机号未注册");
            user.addProperty("cautionMoney", req.num("cautionMoney", 0));
            return null;
        });
    }

    private static JsonObject userOrNull(StubServer.Req req) {
        return req.token == null ? null : req.server.store.userByToken(req.token);
    }

    static JsonObject house(Store store, String houseResId) {
        for (JsonElement e : store.seed("houses")) {
            if (houseResId.equals(e.getAsJsonObject().get("houseResId").getAsString())) return e.getAsJsonObject();
        }
        throw new StubServer.Refused(-1, "房源不存在");
    }

    private static boolean matches(Store store, StubServer.Req req, JsonObject h) {
        String id = h.get("houseResId").getAsString();
        if (id.equals(req.str("exclusiveHouseResId"))) return false;
        if (!req.str("dictRentType").isEmpty() && !req.str("dictRentType").equals(h.get("dictRentType").getAsString())) return false;
        int price = h.get("price").getAsInt();
        if (!inRange(req.str("price"), price)) return false;
        if (!oneOf(req, "houseStructures", h.get("houseStructure").getAsString().split("-")[0], false)) return false;
        if (!oneOf(req, "dictDirections", h.get("dictDirection").getAsString(), false)) return false;
        if (!oneOf(req, "dictRentPeriods", h.get("dictRentPeriod").getAsString(), false)) return false;
        if (!oneOf(req, "areas", h.get("roomArea").getAsString(), true)) return false;
        if (!req.str("estateId").isEmpty() && !req.str("estateId").equals(h.get("estateId").getAsString())) return false;
        if (!req.str("townId").isEmpty() && !req.str("townId").equals(h.get("townId").getAsString())) return false;
        if (!req.str("stationId").isEmpty() && !req.str("stationId").equals(h.get("stationId").getAsString())) return false;
        if (!req.str("subwayId").isEmpty() && !req.str("subwayId").equals(subwayOf(store, h.get("stationId").getAsString()))) return false;
        if (!req.str("distance").isEmpty()) {
            double lat = Double.parseDouble(req.str("lat").isEmpty() ? "0" : req.str("lat"));
            double lng = Double.parseDouble(req.str("lng").isEmpty() ? "0" : req.str("lng"));
            if (lat == 0 || lng == 0) throw new StubServer.Refused(-1, "无法获取您的位置");
            double km = HomeApi.distanceKm(lat, lng, h.get("lat").getAsDouble(), h.get("lng").getAsDouble());
            if (km > Double.parseDouble(req.str("distance"))) return false;
        }
        return true;
    }

    /** "min-max" (99999999: no upper limit); empty: no limit. */
    private static boolean inRange(String range, double value) {
        if (range == null || range.isEmpty()) return true;
        String[] mm = range.split("-");
        try {
            return value >= Double.parseDouble(mm[0]) && value <= Double.parseDouble(mm[1]);
        } catch (RuntimeException e) {
            throw new StubServer.Refused(-1, "范围格式错误: " + range);
        }
    }

    /** An empty or missing list is no filter. */
    private static boolean oneOf(StubServer.Req req, String key, String value, boolean ranges) {
        JsonElement list = req.params.get(key);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return true;
        for (JsonElement e : list.getAsJsonArray()) {
            if (ranges ? inRange(e.getAsString(), Double.parseDouble(value)) : e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static String subwayOf(Store store, String stationId) {
        for (JsonElement line : store.seed("subway")) {
            for (JsonElement st : line.getAsJsonObject().getAsJsonArray("station")) {
                if (st.getAsJsonObject().get("stationId").getAsString().equals(stationId))
                    return line.getAsJsonObject().get("subwayId").getAsString();
            }
        }
        return "";
    }

    private static void sort(List<JsonObject> houses, int order) {
        Comparator<JsonObject> c = null;
        if (order == 1) c = Comparator.comparingLong((JsonObject h) -> h.get("publishTime").getAsLong()).reversed();
        else if (order == 2) c = Comparator.comparingInt(h -> h.get("price").getAsInt());
        else if (order == 3) c = Comparator.comparingInt((JsonObject h) -> h.get("price").getAsInt()).reversed();
        else if (order == 4) c = Comparator.comparingDouble((JsonObject h) -> h.get("roomArea").getAsDouble()).reversed();
        if (c != null) houses.sort(c);
    }

    /** A list row (LookHouseModle): dictRentPeriodData is a list there. */
    private static JsonObject listItem(Store store, JsonObject h, JsonObject user) {
        JsonObject item = withDicts(store, h, user);
        JsonArray periods = new JsonArray();
        periods.add(dictItem(store, "rentPeriod", h.get("dictRentPeriod").getAsString()));
        item.add("dictRentPeriodData", periods);
        return item;
    }

    /** The house with its dictionary names and the user's own state (favourite, booked). */
    private static JsonObject withDicts(Store store, JsonObject h, JsonObject user) {
        JsonObject d = h.deepCopy();
        JsonObject direction = dictItem(store, "direction", h.get("dictDirection").getAsString());
        d.add("dictDirectionData", direction);
        d.add("directionName", direction.get("name"));
        JsonArray devices = new JsonArray();
        for (String v : h.get("dictDevices").getAsString().split(",")) {
            if (!v.isEmpty()) devices.add(dictItem(store, "deviceList", v));
        }
        d.add("dictDevicesData", devices);
        JsonObject c = user == null ? null : collect(store, user, h.get("houseResId").getAsString());
        d.addProperty("isCollect", c == null ? 0 : 1);
        d.addProperty("collectId", c == null ? "" : c.get("collectId").getAsString());
        int appointed = 0;
        if (user != null) {
            for (JsonElement e : store.list("appoints")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("userId").equals(user.get("userId")) && a.get("houseResId").equals(h.get("houseResId"))
                        && !"已取消".equals(a.get("state").getAsString())) appointed = 1;
            }
        }
        d.addProperty("isAppoint", appointed);
        return d;
    }

    private static JsonObject dictItem(Store store, String group, String value) {
        for (JsonElement e : store.seed.getAsJsonObject("dict").getAsJsonArray(group)) {
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject().deepCopy();
        }
        JsonObject none = new JsonObject();
        none.addProperty("name", "");
        none.addProperty("value", value);
        return none;
    }

    private static JsonObject collect(Store store, JsonObject user, String houseResId) {
        for (JsonElement e : store.list("houseCollects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").equals(user.get("userId")) && houseResId.equals(c.get("houseResId").getAsString())) return c;
        }
        return null;
    }

    private static int cautionMoney(Store store, JsonObject user) {
        if (user.has("cautionMoney")) return user.get("cautionMoney").getAsInt();
        return store.seed.getAsJsonObject("appoint").get("cautionMoney").getAsInt();
    }

    /** Checks and records a booking (the app's MsgBody). */
    private static JsonObject appoint(Store store, JsonObject user, JsonObject body, String state) {
        JsonObject h = house(store, body.has("houseResId") ? body.get("houseResId").getAsString() : "");
        String name = str(user, "realName").isEmpty() ? str(body, "userName").trim() : str(user, "realName");
        if (name.isEmpty()) throw new StubServer.Refused(-1, "请输入看房人姓名");
        long time = body.has("appointTime") ? body.get("appointTime").getAsLong() : 0;
        if (time <= 0) throw new StubServer.Refused(-1, "请选择看房时间");
        int single = body.has("single") ? body.get("single").getAsInt() : 0;
        if (single < 1) throw new StubServer.Refused(-1, "预约间数至少为1");
        for (JsonElement e : store.list("appoints")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").equals(user.get("userId")) && a.get("houseResId").equals(h.get("houseResId"))
                    && !"已取消".equals(a.get("state").getAsString())) throw new StubServer.Refused(-1, "您已预约过该房源");
        }
        JsonObject a = new JsonObject();
        a.addProperty("appointId", store.nextId("appoint"));
        a.add("userId", user.get("userId"));
        a.add("houseResId", h.get("houseResId"));
        a.add("houseResAddr", h.get("houseResAddr"));
        a.addProperty("userName", name);
        a.addProperty("mobile", user.get("mobile").getAsString());
        a.addProperty("appointTime", time);
        a.addProperty("single", single);
        a.addProperty("state", state);
        store.list("appoints").add(a);
        return a;
    }

    private static List<String> queryValues(StubServer.Req req, String key) {
        List<String> values = new ArrayList<>();
        JsonElement e = req.params.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) values.add(v.getAsString());
        } else if (e != null && !e.getAsString().isEmpty()) {
            values.add(e.getAsString());
        }
        return values;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String join(Map<String, String> p, boolean encode) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return b.toString();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** juu/pay/sign for a viewing deposit (type "cautionMoney"; ShopApi answers the route). */
    static Object payDeposit(Store store, StubServer.Req req) {
        JsonObject user = req.user();
        String channel = req.str("channel");
        if (!"WX_APP".equals(channel) && !"ALIPAY_APP".equals(channel)) throw new StubServer.Refused(-1, "不支持的支付方式");
        if (!"cautionMoney".equals(req.str("type")) || !req.params.has("cautionMoney"))
            throw new StubServer.Refused(-1, "不支持的订单类型");
        int amount = cautionMoney(store, user);
        if (amount <= 0) throw new StubServer.Refused(-1, "无需支付保证金");
        String orderNo = "JU" + System.currentTimeMillis() + store.nextId("");
        JsonObject appointment = appoint(store, user, req.params.getAsJsonObject("cautionMoney"), "待支付");
        appointment.addProperty("orderNo", orderNo);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.add("userId", user.get("userId"));
        order.addProperty("channel", channel);
        order.addProperty("type", "cautionMoney");
        order.addProperty("amount", amount);
        order.addProperty("state", "待支付");
        store.list("payOrders").add(order);

        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        JsonObject merchants = store.seed.getAsJsonObject("payChannels");
        if ("WX_APP".equals(channel)) {
            JsonObject wx = merchants.getAsJsonObject("wechat");
            Map<String, String> p = new TreeMap<>();
            p.put("appid", wx.get("appid").getAsString());
            p.put("partnerid", wx.get("partnerid").getAsString());
            // WeChat Pay issues the prepayid from its unified order API. This stub builds it from
            // the order number instead, so it names no order that WeChat Pay holds.
            p.put("prepayid", "wx" + orderNo);
            p.put("noncestr", md5(orderNo + System.nanoTime()).substring(0, 16));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("package", "Sign=WXPay");
            JsonObject sign = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) sign.addProperty("package".equals(e.getKey()) ? "packageValue" : e.getKey(), e.getValue());
            sign.addProperty("sign", md5(join(p, false) + "&key=" + wx.get("key").getAsString()).toUpperCase());
            answer.add("sign", sign);
        } else {
            JsonObject ali = merchants.getAsJsonObject("alipay");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", ali.get("app_id").getAsString());
            p.put("method", "alipay.trade.app.pay");
            p.put("charset", "utf-8");
            p.put("sign_type", "RSA2");
            p.put("version", "1.0");
            p.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            p.put("biz_content", "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + String.format("%.2f", amount / 100.0)
                    + "\",\"subject\":\"看房保证金\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            // Alipay expects the app order string to be signed with the merchant's RSA private key
            // (SHA256withRSA, as sign_type RSA2 declares) and checks it against the matching
            // public key. This stub instead signs with the MD5 hex of the unencoded, key-sorted
            // parameters followed by the key, which Alipay would not accept as an RSA2 signature.
            answer.addProperty("sign", join(p, true) + "&sign=" + md5(join(p, false) + ali.get("key").getAsString()));
        }
        return answer;
    }

    /** juu/pay/order/cancel for a viewing deposit; false when the order is not one (OrderApi answers the route). */
    static boolean cancelDeposit(Store store, StubServer.Req req) {
        JsonObject user = req.user();
        String orderNo = req.need("orderNo", "缺少订单号");
        JsonObject order = null;
        for (JsonElement e : store.list("payOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (orderNo.equals(o.get("orderNo").getAsString()) && o.get("userId").equals(user.get("userId"))) order = o;
        }
        if (order == null) return false;
        if (!"待支付".equals(order.get("state").getAsString())) throw new StubServer.Refused(-1, "订单不可取消");
        order.addProperty("state", "已取消");
        for (JsonElement e : store.list("appoints")) {
            JsonObject a = e.getAsJsonObject();
            if (orderNo.equals(str(a, "orderNo"))) a.addProperty("state", "已取消");
        }
        return true;
    }
}

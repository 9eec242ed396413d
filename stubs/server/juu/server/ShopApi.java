/*
 * stubs/server (see StubServer): the shop. Goods types and goods (seed shop.json) with their stock,
 * purchase limits and group buys, the user's coupons (issued from the seed's coupon kinds to every
 * user, as the admin side's welcome coupons), delivery addresses, the pre-order data, placing and
 * signing an order for WeChat or Alipay, and asking whether an order is paid.
 *
 * Payment: the server learns that an order is paid only from the payment service's notify. WeChat
 * and Alipay do not exist here, so "admin/pay/notify" {orderNo} stands in for that notify; only
 * test code calls it, in the payment service's place.
 */
package juu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves the shop's routes from the shared in-memory store: goods and coupon listings, delivery
 * addresses, the pre-order data, placing and signing orders, and the payment notify, which marks
 * an order paid and fills or opens its group buy.
 */
final class ShopApi {
    private ShopApi() {
    }

    static final long DAY = 24L * 60 * 60 * 1000;
    /** An unpaid order closes this long after it was placed. */
    static final long PAY_WINDOW = 15L * 60 * 1000;
    /** Order states, as the app's order screens read them. */
    static final int WAIT_PAY = 0, GROUPING = 20, WAIT_RECEIVE = 40, FINISHED = 60, CLOSED = 80, REFUNDED = 81, CANCELLED = 82;

    static void register(StubServer s) {
        final Store store = s.store;
        store.loadSeed("shop.json");
        // a flash sale runs for hours around the server's start (saleStartHours, saleEndHours)
        long started = System.currentTimeMillis();
        for (JsonElement e : store.seed("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("saleStartHours")) continue;
            g.addProperty("saleDate", started + g.remove("saleStartHours").getAsLong() * 3600_000L);
            g.addProperty("saleEndDate", started + g.remove("saleEndHours").getAsLong() * 3600_000L);
        }

        s.route("GET", "juu/goods/types", req -> store.seed("goodsTypes"));

        s.route("POST", "juu/goods/list", req -> {
            int typeId = req.num("typeId", 0);
            String banners = req.str("saleBanners");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.seed("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (typeId != 0 && g.get("typeId").getAsInt() != typeId) continue;
                if (!banners.isEmpty() && !(";" + banners + ";").contains(";" + g.get("saleBannerId").getAsInt() + ";")) continue;
                found.add(listed(g));
            }
            return StubServer.page(req, found);
        });

        s.route("GET", "juu/goods/info", req -> info(store, req, goods(store, req.need("goodsId", "缺少商品"))));
        s.route("GET", "juu/goods/stock", req -> info(store, req, goods(store, req.need("goodsId", "缺少商品"))));

        s.route("POST", "lock/coupon/list", req -> {
            String condition = req.str("condition");
            int fen = req.num("waitPayMoneyFen", 0);
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject c : coupons(store, req.user())) {
                if (c.get("used").getAsInt() != req.num("use", 0)) continue;
                if (!condition.isEmpty() && !condition.equals(c.get("useCondition").getAsString())) continue;
                if (fen > 0 && c.get("minMoney").getAsDouble() > fen) continue;
                found.add(publicCoupon(c));
            }
            return StubServer.page(req, found);
        });

        s.route("POST", "lock/coupon/compute", req -> {
            int fen = req.num("fen", 0);
            JsonObject c = usableCoupon(store, req.user(), req.need("couponCode", "请选择优惠券"), fen);
            JsonObject answer = new JsonObject();
            int discount = discount(c, fen);
            answer.addProperty("couponCode", c.get("couponCode").getAsString());
            answer.addProperty("condition", c.get("useCondition").getAsString());
            answer.addProperty("fen", fen);
            answer.addProperty("discountMoneyFen", discount);
            answer.addProperty("waitPayMoneyFen", fen - discount);
            return answer;
        });

        s.route("GET", "juu/user/receive/address", req -> {
            JsonObject user = req.user();
            String estateId = req.str("estateId");
            JsonArray houses = new JsonArray();
            for (JsonObject h : houses(store, user)) {
                if (estateId.isEmpty() || estateId.equals(h.get("estateId").getAsString())) houses.add(h.deepCopy());
            }
            JsonArray addresses = new JsonArray();
            for (JsonObject a : addresses(store, user)) {
                if (estateId.isEmpty() || estateId.equals(a.get("estateId").getAsString())) addresses.add(publicAddress(a));
            }
            JsonObject answer = new JsonObject();
            answer.add("houseList", houses);
            answer.add("addressList", addresses);
            return answer;
        });

        s.route("POST", "juu/user/receive/address", req -> {
            JsonObject user = req.user();
            String name = req.need("pickUpName", "请输入您的姓名");
            String phone = req.need("pickUpPhone", "请输入您的手机号码");
            if (!phone.matches("1[1-9]\\d{8,9}")) throw new StubServer.Refused(-1, "请输入正确的手机号码");
            String address = req.need("address", "请输入您的地址详情");
            String estateId = req.need("estateId", "请选择小区");
            JsonObject a;
            if (req.str("addressId").isEmpty()) {
                a = new JsonObject();
                a.addProperty("addressId", store.nextId("addr"));
                a.addProperty("mobile", user.get("mobile").getAsString());
            } else {
                a = address(store, user, req.str("addressId"));
                store.list("addresses").remove(a);
            }
            a.addProperty("pickUpName", name);
            a.addProperty("pickUpPhone", phone);
            a.addProperty("estateId", estateId);
            a.addProperty("estateName", req.str("estateName"));
            a.addProperty("address", address);
            // the address saved last is the user's default, offered first when ordering
            store.list("addresses").add(a);
            return publicAddress(a);
        });

        s.route("DELETE", "juu/user/receive/address", req -> {
            JsonObject a = address(store, req.user(), req.need("addressId", "请选择地址"));
            store.list("addresses").remove(a);
            return null;
        });

        s.route("GET", "juu/goods/order/pre", req -> {
            JsonObject user = req.user();
            String estateId = req.need("estateId", "请选择小区");
            JsonObject site = find(store.seed("shopSites"), "estateId", estateId);
            if (site == null) throw new StubServer.Refused(-1, "该小区暂未开通");
            JsonObject answer = new JsonObject();
            answer.addProperty("fzSiteId", site.get("fzSiteId").getAsString());
            JsonObject take = new JsonObject();
            take.addProperty("pickUpAddress", site.get("pickUpAddress").getAsString());
            take.addProperty("pickUpName", user.get("nickName").getAsString());
            take.addProperty("pickUpPhone", user.get("mobile").getAsString());
            answer.add("userTake", take);
            JsonObject home = new JsonObject();
            JsonObject last = null;
            for (JsonObject a : addresses(store, user)) if (estateId.equals(a.get("estateId").getAsString())) last = a;
            JsonObject house = null;
            for (JsonObject h : houses(store, user)) if (estateId.equals(h.get("estateId").getAsString())) house = h;
            if (last != null) {
                home.addProperty("hasAddress", 1);
                home.addProperty("addressId", last.get("addressId").getAsString());
                home.addProperty("pickUpAddress", last.get("estateName").getAsString() + last.get("address").getAsString());
                home.addProperty("pickUpName", last.get("pickUpName").getAsString());
                home.addProperty("pickUpPhone", last.get("pickUpPhone").getAsString());
            } else if (house != null) {
                home.addProperty("hasAddress", 1);
                home.addProperty("houseId", house.get("houseId").getAsString());
                home.addProperty("pickUpAddress", house.get("houseAddrName").getAsString());
                home.addProperty("pickUpName", user.get("nickName").getAsString());
                home.addProperty("pickUpPhone", user.get("mobile").getAsString());
            } else {
                home.addProperty("hasAddress", 0);
            }
            answer.add("toHome", home);
            return answer;
        });

        s.route("POST", "juu/pay/sign", req -> {
            if ("cautionMoney".equals(req.str("type"))) return HouseApi.payDeposit(store, req);
            JsonObject user = req.user();
            String channel = req.str("channel");
            if (!"WX_APP".equals(channel) && !"ALIPAY_APP".equals(channel)) throw new StubServer.Refused(-1, "请选择支付方式");
            JsonObject order;
            if (req.params.has("goodsOrder") && req.params.get("goodsOrder").isJsonObject()) {
                order = placeOrder(store, user, req.params.getAsJsonObject("goodsOrder"));
            } else {
                order = OrderApi.order(store, user, req.need("orderNo", "缺少订单号"));
                if (order.get("status").getAsInt() != WAIT_PAY) throw new StubServer.Refused(-1, "订单已关闭");
            }
            order.addProperty("channel", channel);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", order.get("orderNo").getAsString());
            answer.add("sign", "WX_APP".equals(channel) ? wechatSign(order) : alipaySign(order));
            return answer;
        });

        s.route("GET", "juu/pay/order/query", req -> {
            JsonObject order = OrderApi.order(store, req.user(), req.need("orderNo", "缺少订单号"));
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", order.get("orderNo").getAsString());
            answer.addProperty("paid", order.has("payDate"));
            return answer;
        });

        // the payment service's notify (WeChat Pay or Alipay telling the server an order is paid)
        s.route("POST", "admin/pay/notify", req -> {
            JsonObject order = null;
            for (JsonElement e : store.list("goodsOrders")) {
                if (e.getAsJsonObject().get("orderNo").getAsString().equals(req.need("orderNo", "缺少订单号"))) order = e.getAsJsonObject();
            }
            if (order == null) throw new StubServer.Refused(-1, "订单不存在");
            OrderApi.sweep(store);
            if (order.get("status").getAsInt() != WAIT_PAY) throw new StubServer.Refused(-1, "订单已关闭");
            paid(store, order);
            return null;
        });
    }

    /** Records the payment: a retail order waits for delivery, a group-buy order for its group. */
    static void paid(Store store, JsonObject order) {
        long now = System.currentTimeMillis();
        order.addProperty("payDate", now);
        order.addProperty("payWay", "ALIPAY_APP".equals(order.get("channel").getAsString()) ? "ALIPAY" : "WECHAT");
        order.addProperty("receiveTime", now + DAY);
        JsonObject g = goods(store, order.getAsJsonArray("items").get(0).getAsJsonObject().get("goodsId").getAsString());
        g.addProperty("sold", g.get("sold").getAsInt() + order.get("totalQuantity").getAsInt());
        if (!"collage".equals(order.get("type").getAsString())) {
            order.addProperty("status", WAIT_RECEIVE);
            return;
        }
        JsonObject group;
        if (order.get("collageId").getAsString().isEmpty()) {
            group = new JsonObject();
            group.addProperty("collageId", store.nextId("collage"));
            group.addProperty("goodsId", g.get("goodsId").getAsString());
            group.addProperty("persons", g.get("collageCount").getAsInt());
            group.addProperty("curPersons", 0);
            group.addProperty("collageCloseTime", now + DAY);
            group.addProperty("headImgUrls", "");
            store.list("collages").add(group);
            order.addProperty("collageId", group.get("collageId").getAsString());
        } else {
            group = find(store.list("collages"), "collageId", order.get("collageId").getAsString());
        }
        group.addProperty("curPersons", group.get("curPersons").getAsInt() + 1);
        order.addProperty("status", GROUPING);
        if (group.get("curPersons").getAsInt() >= group.get("persons").getAsInt()) {
            for (JsonElement e : store.list("goodsOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("collageId").getAsString().equals(group.get("collageId").getAsString()) && o.get("status").getAsInt() == GROUPING) {
                    o.addProperty("status", WAIT_RECEIVE);
                }
            }
        }
    }

    /** A new unpaid order from the app's GoodsOrderReq.goodsOrder: prices, coupon and delivery checked. */
    private static JsonObject placeOrder(Store store, JsonObject user, JsonObject form) {
        OrderApi.sweep(store);
        JsonArray lines = form.has("goodsFormList") && form.get("goodsFormList").isJsonArray() ? form.getAsJsonArray("goodsFormList") : new JsonArray();
        if (lines.size() != 1) throw new StubServer.Refused(-1, "请选择商品");
        JsonObject line = lines.get(0).getAsJsonObject();
        JsonObject g = goods(store, str(line, "goodsId"));
        int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
        if (quantity <= 0) throw new StubServer.Refused(-1, "请选择购买数量");
        long now = System.currentTimeMillis();
        if (g.get("status").getAsInt() == 3) throw new StubServer.Refused(-1, "商品已下架");
        if (g.get("saleDate").getAsLong() > now) throw new StubServer.Refused(-1, "商品即将开售");
        if (g.get("saleEndDate").getAsLong() < now) throw new StubServer.Refused(-1, "商品已结束销售");
        if (g.get("stock").getAsInt() < quantity) throw new StubServer.Refused(-1, "商品库存不足");
        int limit = g.get("saleLimit").getAsInt();
        if (limit > 0 && bought(store, user, g) + quantity > limit) throw new StubServer.Refused(-1, "当前已达限购数量");

        String type = str(form, "type");
        String collageId = str(form, "collageId");
        int price;
        if ("collage".equals(type)) {
            if (g.get("collageCount").getAsInt() <= 1) throw new StubServer.Refused(-1, "该商品不参与拼团");
            if (!collageId.isEmpty()) {
                JsonObject group = find(store.list("collages"), "collageId", collageId);
                if (group == null || group.get("collageCloseTime").getAsLong() < now) throw new StubServer.Refused(-1, "拼团已结束");
                if (group.get("curPersons").getAsInt() >= group.get("persons").getAsInt()) throw new StubServer.Refused(-1, "当前拼团人数已满");
            }
            price = g.get("collagePrice").getAsInt();
        } else if ("common".equals(type)) {
            price = g.get("retailPrice").getAsInt();
            collageId = "";
        } else {
            throw new StubServer.Refused(-1, "订单类型错误");
        }
        int amount = price * quantity;

        JsonObject delivery = form.has("deliveryForm") && form.get("deliveryForm").isJsonObject() ? form.getAsJsonObject("deliveryForm") : new JsonObject();
        int sendType = delivery.has("sendType") ? delivery.get("sendType").getAsInt() : -1;
        if (sendType != 0 && sendType != 1) throw new StubServer.Refused(-1, "请选择配送方式");
        if (str(delivery, "pickUpName").isEmpty()) throw new StubServer.Refused(-1, sendType == 0 ? "请输入取件人姓名" : "请输入收件人姓名");
        if (str(delivery, "pickUpPhone").isEmpty()) throw new StubServer.Refused(-1, sendType == 0 ? "请输入取件人手机号码" : "请输入收件人手机号码");
        if (str(delivery, "pickUpAddress").isEmpty()) throw new StubServer.Refused(-1, sendType == 0 ? "获取地址异常" : "请设置收件地址");
        JsonObject site = find(store.seed("shopSites"), "fzSiteId", str(delivery, "fzSiteId"));
        if (site == null) throw new StubServer.Refused(-1, "获取地址异常");

        int discount = 0;
        JsonObject coupon = null;
        if (!str(form, "couponCode").isEmpty()) {
            coupon = usableCoupon(store, user, str(form, "couponCode"), amount);
            discount = discount(coupon, amount);
        }

        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "G" + now + String.format("%03d", store.list("goodsOrders").size() % 1000));
        order.addProperty("orderId", store.nextId("order"));
        order.addProperty("mobile", user.get("mobile").getAsString());
        order.addProperty("orderGroup", "goods");
        order.addProperty("type", type);
        order.addProperty("collageId", collageId);
        order.addProperty("status", WAIT_PAY);
        order.addProperty("createDate", now);
        order.addProperty("payCloseTime", now + PAY_WINDOW);
        order.addProperty("sendType", sendType);
        order.addProperty("fzSiteId", site.get("fzSiteId").getAsString());
        order.addProperty("estateId", site.get("estateId").getAsString());
        order.addProperty("pickUpName", str(delivery, "pickUpName"));
        order.addProperty("pickUpPhone", str(delivery, "pickUpPhone"));
        order.addProperty("pickUpAddress", str(delivery, "pickUpAddress"));
        order.addProperty("houseId", str(delivery, "houseId"));
        order.addProperty("sellerName", g.get("sellerName").getAsString());
        order.addProperty("couponCode", coupon == null ? "" : coupon.get("couponCode").getAsString());
        order.addProperty("orderAmount", amount);
        order.addProperty("discountMoney", discount);
        order.addProperty("payment", amount - discount);
        order.addProperty("totalQuantity", quantity);
        order.addProperty("persons", "collage".equals(type) ? g.get("collageCount").getAsInt() : 0);
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", g.get("goodsId").getAsString());
        item.addProperty("goodsImage", g.get("goodImg").getAsString());
        item.addProperty("goodsName", g.get("goodName").getAsString());
        item.addProperty("orderAmount", amount);
        item.addProperty("goodsQuantity", quantity);
        JsonObject ext = new JsonObject();
        ext.addProperty("unitPrice", String.valueOf(price));
        item.add("goodsExt", ext);
        JsonArray items = new JsonArray();
        items.add(item);
        order.add("items", items);

        // the order holds its goods and its coupon until it is paid, cancelled or closed
        g.addProperty("stock", g.get("stock").getAsInt() - quantity);
        if (coupon != null) coupon.addProperty("used", 1);
        store.list("goodsOrders").add(order);
        return order;
    }

    /** Gives an order's goods and coupon back (cancelled or closed unpaid). */
    static void release(Store store, JsonObject order) {
        JsonObject line = order.getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject g = goods(store, line.get("goodsId").getAsString());
        g.addProperty("stock", g.get("stock").getAsInt() + line.get("goodsQuantity").getAsInt());
        for (JsonElement e : store.list("coupons")) {
            if (e.getAsJsonObject().get("couponCode").getAsString().equals(order.get("couponCode").getAsString())) {
                e.getAsJsonObject().addProperty("used", 0);
            }
        }
    }

    private static JsonObject info(Store store, StubServer.Req req, JsonObject g) {
        OrderApi.sweep(store);
        JsonObject user = req.token == null ? null : store.userByToken(req.token);
        JsonObject answer = g.deepCopy();
        answer.remove("typeId");
        answer.remove("goodImg");
        answer.addProperty("boughtNum", user == null ? 0 : bought(store, user, g));
        long now = System.currentTimeMillis();
        JsonArray groups = new JsonArray();
        int total = 0;
        for (JsonElement e : store.list("collages")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("goodsId").getAsString().equals(g.get("goodsId").getAsString())) continue;
            if (c.get("collageCloseTime").getAsLong() < now || c.get("curPersons").getAsInt() >= c.get("persons").getAsInt()) continue;
            JsonObject bean = c.deepCopy();
            bean.remove("goodsId");
            groups.add(bean);
            total += c.get("curPersons").getAsInt();
        }
        answer.add("collageInfo", groups);
        answer.addProperty("totalCollagePersons", total);
        int rest = g.get("collageCount").getAsInt();
        if (!req.str("collageId").isEmpty()) {
            JsonObject c = find(store.list("collages"), "collageId", req.str("collageId"));
            rest = c == null || c.get("collageCloseTime").getAsLong() < now ? 0 : c.get("persons").getAsInt() - c.get("curPersons").getAsInt();
        }
        answer.addProperty("restCollagePersons", rest);
        return answer;
    }

    /** How many of the goods the user has bought or holds in orders still open. */
    private static int bought(Store store, JsonObject user, JsonObject g) {
        int n = 0;
        for (JsonElement e : store.list("goodsOrders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            if (!o.get("mobile").getAsString().equals(user.get("mobile").getAsString()) || status >= CLOSED) continue;
            JsonObject line = o.getAsJsonArray("items").get(0).getAsJsonObject();
            if (line.get("goodsId").getAsString().equals(g.get("goodsId").getAsString())) n += line.get("goodsQuantity").getAsInt();
        }
        return n;
    }

    /** A goods as the lists show it (the shop's and the home page's). */
    static JsonObject listed(JsonObject g) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"goodsId", "goodImg", "goodName", "collageCount", "saleBannerId", "collagePrice",
                "retailPrice", "stock"}) item.add(key, g.get(key));
        item.addProperty("saleDate", g.get("saleDate").getAsString());
        item.addProperty("saleEndDate", g.get("saleEndDate").getAsString());
        return item;
    }

    static JsonObject goods(Store store, String goodsId) {
        JsonObject g = find(store.seed("goods"), "goodsId", goodsId);
        if (g == null) throw new StubServer.Refused(-1, "商品不存在");
        return g;
    }

    /** The user's coupons; the seed's coupon kinds are issued to a user the first time they are asked for. */
    private static List<JsonObject> coupons(Store store, JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("coupons")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) mine.add(e.getAsJsonObject());
        }
        if (mine.isEmpty()) {
            long now = System.currentTimeMillis();
            for (JsonElement e : store.seed("coupons")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("couponCode", "C" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                c.addProperty("mobile", mobile);
                c.addProperty("validEndDate", String.valueOf(now + c.get("validDays").getAsInt() * DAY));
                c.remove("validDays");
                c.addProperty("expire", 0);
                c.addProperty("used", 0);
                store.list("coupons").add(c);
                mine.add(c);
            }
        }
        return mine;
    }

    private static JsonObject usableCoupon(Store store, JsonObject user, String code, int fen) {
        for (JsonObject c : coupons(store, user)) {
            if (!c.get("couponCode").getAsString().equals(code)) continue;
            if (c.get("used").getAsInt() != 0) throw new StubServer.Refused(-1, "优惠券已使用");
            if (Long.parseLong(c.get("validEndDate").getAsString()) < System.currentTimeMillis()) throw new StubServer.Refused(-1, "优惠券已过期");
            if (c.get("minMoney").getAsDouble() > fen) throw new StubServer.Refused(-1, "未满足优惠券使用条件");
            return c;
        }
        throw new StubServer.Refused(-1, "优惠券不存在");
    }

    /** A fixed amount off (useRate 0), or the part taken off by a rate in percent. */
    private static int discount(JsonObject coupon, int fen) {
        double d = coupon.get("discount").getAsDouble();
        int off = coupon.get("useRate").getAsInt() == 0 ? (int) d : (int) Math.round(fen * (100 - d) / 100);
        return Math.max(0, Math.min(off, fen - 1));
    }

    private static JsonObject publicCoupon(JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.remove("mobile");
        copy.remove("used");
        return copy;
    }

    static List<JsonObject> addresses(Store store, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("addresses")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(user.get("mobile").getAsString())) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject address(Store store, JsonObject user, String addressId) {
        for (JsonObject a : addresses(store, user)) if (a.get("addressId").getAsString().equals(addressId)) return a;
        throw new StubServer.Refused(-1, "地址不存在");
    }

    private static JsonObject publicAddress(JsonObject a) {
        JsonObject copy = a.deepCopy();
        copy.remove("mobile");
        return copy;
    }

    /** The houses the user lives in (see OrderApi's admin/user/house). */
    static List<JsonObject> houses(Store store, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("userHouses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("mobile").getAsString().equals(user.get("mobile").getAsString())) {
                JsonObject copy = h.deepCopy();
                copy.remove("mobile");
                mine.add(copy);
            }
        }
        return mine;
    }

    /** WeChat Pay's PayReq fields for the prepay order the server made for this order. */
    private static JsonObject wechatSign(JsonObject order) {
        JsonObject sign = new JsonObject();
        sign.addProperty("appid", "YOUR_WECHAT_APP_ID");
        sign.addProperty("partnerid", "1900000109");
        sign.addProperty("prepayid", "wx" + order.get("orderNo").getAsString());
        sign.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        sign.addProperty("packageValue", "Sign=WXPay");
        // WeChat Pay's APP sign is an MD5 or HMAC-SHA256 over the fields, keyed with the
        // merchant's API key and sent as uppercase hex. This stub instead takes a plain SHA-256 of
        // a fixed prefix and the fields, in lowercase hex.
        sign.addProperty("sign", digest("appid=" + sign.get("appid").getAsString() + "&noncestr=" + sign.get("noncestr").getAsString()
                + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + sign.get("prepayid").getAsString()
                + "&timestamp=" + sign.get("timestamp").getAsString()));
        return sign;
    }

    /** Alipay's order string (app pay), signed. */
    private static JsonElement alipaySign(JsonObject order) {
        int fen = order.get("payment").getAsInt();
        String content = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + order.get("orderNo").getAsString()
                + "\",\"total_amount\":\"" + (fen / 100) + "." + String.format("%02d", fen % 100)
                + "\",\"subject\":\"聚精选订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + System.currentTimeMillis() + "&version=1.0";
        // Alipay's RSA2 sign is an RSA signature with SHA-256, made with the merchant's private
        // key and Base64-encoded, over URL-encoded parameters. Here the sign is a lowercase hex
        // SHA-256 of a fixed prefix plus the unencoded content.
        return new com.google.gson.JsonPrimitive(content + "&sign=" + digest(content));
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("juu-stub-key&" + text).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

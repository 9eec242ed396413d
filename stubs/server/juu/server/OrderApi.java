/*
 * stubs/server (see StubServer): the user's goods orders (list by state, detail, cancel, delete,
 * confirm receipt) and parcels in the estates' lockers (list, door delivery of one or all waiting
 * parcels, delivery time slots, delivered-parcel detail).
 *
 * Admin side's stand-ins, called only by tests (the admin side and couriers do not exist here):
 *   admin/user/house {mobile, estateId, houseAddrName}: the user lives in a house of the estate
 *     (the houses a parcel or an order can be brought to);
 *   admin/parcel {mobile, estateId, expressName, waybillNum}: a courier puts a parcel for the user
 *     into the estate's locker;
 *   admin/parcel/deliver {id}: the courier has brought a parcel sent to the door, with photos.
 */
package juu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class OrderApi {
    private OrderApi() {
    }

    /** Parcel states: waiting in the locker, taken out. */
    static final int IN_LOCKER = 0, TAKEN = 5;
    /** Door delivery time slots: today's evening, tomorrow morning, tomorrow afternoon. */
    static final String[] SLOTS = {"今天 18:00-20:00", "明天 10:00-12:00", "明天 14:00-18:00"};

    static void register(StubServer s) {
        final Store store = s.store;
        final Random random = new Random();

        s.route("POST", "juu/order/list", req -> {
            JsonObject user = req.user();
            sweep(store);
            String status = req.str("status");
            List<JsonElement> found = new ArrayList<>();
            JsonArray all = store.list("goodsOrders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (!o.get("mobile").getAsString().equals(user.get("mobile").getAsString())) continue;
                if (!status.isEmpty() && o.get("status").getAsInt() != Integer.parseInt(status)) continue;
                found.add(answer(store, o));
            }
            return StubServer.page(req, found);
        });

        s.route("GET", "juu/order/detail", req -> answer(store, order(store, req.user(), req.need("orderNo", "缺少订单号"))));

        s.route("POST", "juu/pay/order/cancel", req -> {
            if (HouseApi.cancelDeposit(store, req)) return null;
            JsonObject order = order(store, req.user(), req.need("orderNo", "缺少订单号"));
            if (order.get("status").getAsInt() != ShopApi.WAIT_PAY) throw new StubServer.Refused(-1, "订单不能取消");
            order.addProperty("status", ShopApi.CANCELLED);
            ShopApi.release(store, order);
            return null;
        });

        s.route("DELETE", "juu/order", req -> {
            JsonObject order = order(store, req.user(), req.need("orderNo", "缺少订单号"));
            if (order.get("status").getAsInt() < ShopApi.FINISHED) throw new StubServer.Refused(-1, "订单进行中，不能删除");
            store.list("goodsOrders").remove(order);
            return null;
        });

        s.route("POST", "juu/order/delivery/confirm", req -> {
            JsonObject order = order(store, req.user(), req.need("orderNo", "缺少订单号"));
            if (order.get("status").getAsInt() != ShopApi.WAIT_RECEIVE || order.get("sendType").getAsInt() != 1) {
                throw new StubServer.Refused(-1, "订单不能确认收货");
            }
            order.addProperty("status", ShopApi.FINISHED);
            order.addProperty("orderFinishTime", System.currentTimeMillis());
            return null;
        });

        s.route("POST", "admin/user/house", req -> {
            JsonObject user = store.users.get(req.need("mobile", "mobile"));
            if (user == null) throw new StubServer.Refused(-1, "用户不存在");
            JsonObject house = new JsonObject();
            house.addProperty("houseId", store.nextId("house"));
            house.addProperty("estateId", req.need("estateId", "estateId"));
            house.addProperty("houseAddrName", req.need("houseAddrName", "houseAddrName"));
            house.addProperty("mobile", user.get("mobile").getAsString());
            store.list("userHouses").add(house);
            return house;
        });

        s.route("POST", "admin/parcel", req -> {
            JsonObject user = store.users.get(req.need("mobile", "mobile"));
            if (user == null) throw new StubServer.Refused(-1, "用户不存在");
            JsonObject locker = ShopApi.find(store.seed("lockers"), "estateId", req.need("estateId", "estateId"));
            if (locker == null) throw new StubServer.Refused(-1, "该小区没有快递柜");
            JsonObject parcel = new JsonObject();
            parcel.addProperty("id", store.nextId("parcel"));
            parcel.addProperty("mobile", user.get("mobile").getAsString());
            parcel.addProperty("expressName", req.need("expressName", "expressName"));
            parcel.addProperty("waybillNum", req.need("waybillNum", "waybillNum"));
            parcel.addProperty("pickUpCode", String.format("%06d", random.nextInt(1000000)));
            for (String key : new String[]{"pickUpName", "pickUpAddress", "pickUpPhone"}) parcel.add(key, locker.get(key));
            parcel.addProperty("deliveryPhone", locker.get("pickUpPhone").getAsString());
            parcel.addProperty("estateIds", locker.get("estateId").getAsString());
            parcel.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            parcel.addProperty("type", 0);
            parcel.addProperty("pickUpState", IN_LOCKER);
            store.list("parcels").add(parcel);
            return parcel;
        });

        s.route("POST", "admin/parcel/deliver", req -> {
            JsonObject parcel = ShopApi.find(store.list("parcels"), "id", req.need("id", "id"));
            if (parcel == null || ShopApi.str(parcel, "type").equals("0") || parcel.has("finishTime")) {
                throw new StubServer.Refused(-1, "该快递未预约送件上门");
            }
            JsonObject man = ShopApi.find(store.seed("deliveryMen"), "estateId", parcel.get("estateIds").getAsString());
            parcel.addProperty("finishTime", String.valueOf(System.currentTimeMillis()));
            parcel.addProperty("pickUpState", TAKEN);
            parcel.addProperty("deliveryName", man.get("name").getAsString());
            parcel.addProperty("deliveryManPhone", man.get("phone").getAsString());
            parcel.addProperty("pics", "seed/parcel/" + parcel.get("id").getAsString() + "-door.jpg;seed/parcel/" + parcel.get("id").getAsString() + "-box.jpg");
            return null;
        });

        s.route("POST", "lock/v1/express/info", req -> {
            JsonObject user = req.user();
            List<JsonElement> found = new ArrayList<>();
            JsonArray all = store.list("parcels");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i).getAsJsonObject();
                if (!p.get("mobile").getAsString().equals(user.get("mobile").getAsString())) continue;
                JsonObject item = p.deepCopy();
                item.remove("mobile");
                if (p.has("finishTime")) item.addProperty("finishTime", format.format(new Date(p.get("finishTime").getAsLong())));
                found.add(item);
            }
            return StubServer.page(req, found);
        });

        s.route("GET", "lock/v1/express/info/address", req -> {
            JsonObject user = req.user();
            String estateIds = ";" + req.str("estateIds") + ";";
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject h : ShopApi.houses(store, user)) {
                if (req.str("estateIds").isEmpty() || estateIds.contains(";" + h.get("estateId").getAsString() + ";")) found.add(h);
            }
            return found;
        });

        s.route("GET", "lock/v1/express/info/time", req -> {
            JsonObject house = house(store, req.user(), req.need("houseId", "请选择送件地址"));
            if (!house.get("estateId").getAsString().equals(req.str("estateId"))) throw new StubServer.Refused(-1, "请选择送件地址");
            JsonArray slots = new JsonArray();
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            for (int i = 0; i < SLOTS.length; i++) {
                // today's slot only while there is time to bring the parcel
                if (i == 0 && hour >= 17) continue;
                JsonObject slot = new JsonObject();
                slot.addProperty("typeName", SLOTS[i]);
                slot.addProperty("typeValue", i + 1);
                slots.add(slot);
            }
            return slots;
        });

        s.route("POST", "lock/v1/express/info/change", req -> {
            JsonObject user = req.user();
            JsonObject parcel = ShopApi.find(store.list("parcels"), "id", req.need("id", "缺少快递"));
            if (parcel == null || !parcel.get("mobile").getAsString().equals(user.get("mobile").getAsString())) {
                throw new StubServer.Refused(-1, "快递不存在");
            }
            if (!parcel.get("waybillNum").getAsString().equals(req.str("waybillNum"))) throw new StubServer.Refused(-1, "运单号不符");
            toDoor(store, user, parcel, req);
            return null;
        });

        s.route("POST", "lock/v1/express/tohome/all", req -> {
            JsonObject user = req.user();
            String estateId = req.need("estateId", "请选择送件地址");
            int n = 0;
            for (JsonElement e : store.list("parcels")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("mobile").getAsString().equals(user.get("mobile").getAsString())) continue;
                if (p.get("type").getAsInt() != 0 || p.get("pickUpState").getAsInt() != IN_LOCKER) continue;
                if (!(";" + p.get("estateIds").getAsString() + ";").contains(";" + estateId + ";")) continue;
                toDoor(store, user, p, req);
                n++;
            }
            if (n == 0) throw new StubServer.Refused(-1, "暂无待取件的快递");
            return null;
        });

        s.route("GET", "lock/v1/express/info/detail", req -> {
            JsonObject user = req.user();
            JsonObject parcel = ShopApi.find(store.list("parcels"), "id", req.need("id", "缺少快递"));
            if (parcel == null || !parcel.get("mobile").getAsString().equals(user.get("mobile").getAsString())) {
                throw new StubServer.Refused(-1, "快递不存在");
            }
            if (!parcel.has("finishTime")) throw new StubServer.Refused(-1, "快递尚未送达");
            JsonObject answer = new JsonObject();
            answer.add("id", parcel.get("id"));
            answer.add("deliveryName", parcel.get("deliveryName"));
            answer.add("deliveryPhone", parcel.get("deliveryManPhone"));
            answer.add("finishTime", parcel.get("finishTime"));
            answer.add("houseAddrName", parcel.get("houseAddrName"));
            answer.add("pics", parcel.get("pics"));
            answer.addProperty("host", s.url());
            return answer;
        });
    }

    /** Sends a parcel waiting in the locker to one of the user's houses at a time slot. */
    private static void toDoor(Store store, JsonObject user, JsonObject parcel, StubServer.Req req) {
        if (parcel.get("pickUpState").getAsInt() != IN_LOCKER || parcel.has("finishTime")) throw new StubServer.Refused(-1, "快递已取出");
        JsonObject house = house(store, user, req.need("houseId", "请选择送件地址"));
        if (!(";" + parcel.get("estateIds").getAsString() + ";").contains(";" + house.get("estateId").getAsString() + ";")) {
            throw new StubServer.Refused(-1, "该地址不在快递柜所在小区");
        }
        int slot = req.num("sendTimeType", 0);
        if (slot < 1 || slot > SLOTS.length) throw new StubServer.Refused(-1, "请选择送件时间");
        parcel.addProperty("type", 1);
        parcel.addProperty("houseId", house.get("houseId").getAsString());
        parcel.addProperty("houseAddrName", house.get("houseAddrName").getAsString());
        parcel.addProperty("sendTimeType", slot);
        parcel.addProperty("preSendtime", SLOTS[slot - 1]);
    }

    private static JsonObject house(Store store, JsonObject user, String houseId) {
        for (JsonObject h : ShopApi.houses(store, user)) if (h.get("houseId").getAsString().equals(houseId)) return h;
        throw new StubServer.Refused(-1, "请选择送件地址");
    }

    /** The user's order, after closing what has run out of time. */
    static JsonObject order(Store store, JsonObject user, String orderNo) {
        sweep(store);
        for (JsonElement e : store.list("goodsOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderNo").getAsString().equals(orderNo) && o.get("mobile").getAsString().equals(user.get("mobile").getAsString())) return o;
        }
        throw new StubServer.Refused(-1, "订单不存在");
    }

    /** Unpaid orders past their pay time close; groups not filled in time are refunded. */
    static void sweep(Store store) {
        long now = System.currentTimeMillis();
        for (JsonElement e : store.list("goodsOrders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            if (status == ShopApi.WAIT_PAY && o.get("payCloseTime").getAsLong() < now) {
                o.addProperty("status", ShopApi.CLOSED);
                ShopApi.release(store, o);
            } else if (status == ShopApi.GROUPING) {
                JsonObject group = ShopApi.find(store.list("collages"), "collageId", o.get("collageId").getAsString());
                if (group.get("collageCloseTime").getAsLong() < now) {
                    o.addProperty("status", ShopApi.REFUNDED);
                    o.addProperty("refundDate", now);
                }
            }
        }
    }

    /** An order as the app reads it (OrderManagerModle / OrderManagerDetailModle). */
    private static JsonObject answer(Store store, JsonObject o) {
        JsonObject a = o.deepCopy();
        a.remove("mobile");
        a.remove("channel");
        if (!o.get("collageId").getAsString().isEmpty()) {
            JsonObject group = ShopApi.find(store.list("collages"), "collageId", o.get("collageId").getAsString());
            if (group != null) {
                a.add("curPersons", group.get("curPersons"));
                a.add("collageCloseTime", group.get("collageCloseTime"));
            }
        }
        if (o.get("sendType").getAsInt() == 1 && o.get("status").getAsInt() >= ShopApi.WAIT_RECEIVE) {
            JsonObject man = ShopApi.find(store.seed("deliveryMen"), "estateId", o.get("estateId").getAsString());
            a.addProperty("deliveryManName", man.get("name").getAsString());
            a.addProperty("deliveryManPhone", man.get("phone").getAsString());
            a.addProperty("deliveryStatus", o.get("status").getAsInt() == ShopApi.FINISHED ? "已送达" : "待配送");
        }
        return a;
    }
}

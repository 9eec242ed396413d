/*
 * stubs/server (see StubServer): rented rooms and their smart locks. The rooms (houses with a
 * lock) come from rooms.json; the leases ("rentals": the signing renter and the co-tenants of a
 * room), the temporary door passwords and the open-door records are made here.
 *
 * Stand-ins for what is not the app's: "admin/rent" lets a room to a user (the admin side's
 * stand-in, the landlord's letting), "device/lock/open" is the lock reporting a door opened (the
 * device's stand-in), and LockSocket is the lock itself answering the app's WebSocket.
 */
package juu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers StubServer routes that read and change JSON lists kept in the shared Store ("rentals",
 * "tempPasswords", "opendoor") against the rooms seeded as "lockRooms", and answers the lock's
 * WebSocket messages through lockAnswers. Routes first find the caller's lease with myLease,
 * signer or coTenant, which throw StubServer.Refused, so a refused request changes nothing. A lock
 * counts as enabled only when both the lease's and the room's devEnable are 1. lockAnswers turns a
 * Refused into a code/msg answer instead of throwing it. card copies a lease, adds room fields and
 * counts, and derives timeState from nextPayTime: with alertType 0 it gives 3 within five days and
 * 4 once past, otherwise 1 within thirty days and 2 once past.
 */
final class LockApi {
    private LockApi() {
    }

    /** Temporary passwords a renter may get per house per day, and how long one opens the door. */
    static final int TEMP_PER_DAY = 3;
    static final long TEMP_VALID_MS = 30 * 60 * 1000L;
    static final long DAY_MS = 24 * 3600 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        final Store store = s.store;
        store.loadSeed("rooms.json");

        // the admin side's stand-in: the landlord lets a room to the user with this mobile
        s.route("POST", "admin/rent", req -> {
            JsonObject room = room(store, req.need("houseRoomId", "缺少房间"));
            JsonObject user = store.users.get(req.need("mobile", "缺少租客手机号"));
            if (user == null) throw new StubServer.Refused(-1, "租客未注册");
            long now = System.currentTimeMillis();
            for (JsonObject r : rentals(store)) {
                if (r.get("houseRoomId").getAsString().equals(room.get("houseRoomId").getAsString())
                        && r.get("houseUserType").getAsInt() == 1 && r.get("contractEndDate").getAsLong() > now)
                    throw new StubServer.Refused(-1, "该房间已出租");
            }
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, req.num("months", 12));
            JsonObject lease = lease(store, room, user, 1, now, end.getTimeInMillis());
            int alertType = req.num("alertType", 0);
            lease.addProperty("alertType", alertType);
            Calendar pay = Calendar.getInstance();
            pay.add(Calendar.MONTH, 1);
            lease.addProperty("nextPayTime", alertType == 0 ? pay.getTimeInMillis() : end.getTimeInMillis());
            return lease;
        });

        s.route("POST", "lock/v2/renter/rooms", req -> {
            String userId = req.user().get("userId").getAsString();
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject r : rentals(store)) {
                if (r.get("userId").getAsString().equals(userId)) mine.add(card(store, r));
            }
            return StubServer.page(req, mine);
        });

        s.route("POST", "lock/renter/temp", req -> {
            JsonObject user = req.user();
            if (!user.get("userId").getAsString().equals(req.str("userId"))) throw new StubServer.Refused(-1, "无权操作");
            JsonObject lease = myLease(store, user, req.need("houseId", "缺少房源"));
            if (devEnable(store, lease) == 0) throw new StubServer.Refused(-1, "门锁未启用");
            if (tempRemain(store, lease) <= 0) throw new StubServer.Refused(-1, "今日获取密码次数已用完");
            JsonObject temp = new JsonObject();
            temp.addProperty("houseId", lease.get("houseId").getAsString());
            temp.addProperty("userId", lease.get("userId").getAsString());
            temp.addProperty("password", String.format("%06d", RANDOM.nextInt(1000000)));
            temp.addProperty("createTime", System.currentTimeMillis());
            temp.addProperty("validTime", System.currentTimeMillis() + TEMP_VALID_MS);
            store.list("tempPasswords").add(temp);
            System.out.println("[stubs/server SMS] to " + user.get("mobile").getAsString() + ": 临时开门密码 "
                    + temp.get("password").getAsString() + "，30分钟内有效");
            return temp;
        });

        s.route("GET", "lock/v2/renter/sharedList", req -> {
            JsonObject lease = lease(store, req.need("houseUserId", "缺少租客"));
            inRoom(store, req.user(), lease);
            List<JsonObject> sign = new ArrayList<>(), share = new ArrayList<>();
            for (JsonObject r : roomLeases(store, lease)) {
                JsonObject person = card(store, r);
                JsonObject u = userById(store, r.get("userId").getAsString());
                person.addProperty("userName", displayName(u));
                person.addProperty("userMobile", u.get("mobile").getAsString());
                person.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 1);
                (r.get("houseUserType").getAsInt() == 1 ? sign : share).add(person);
            }
            JsonObject answer = new JsonObject();
            answer.add("signRenters", StubServer.GSON.toJsonTree(sign));
            answer.add("shareRenters", StubServer.GSON.toJsonTree(share));
            return answer;
        });

        s.route("POST", "lock/renter/delete", req -> {
            JsonObject lease = coTenant(store, req);
            store.list("rentals").remove(lease);
            return null;
        });

        s.route("POST", "lock/renter/fingerprint/enable", req -> {
            JsonObject lease = coTenant(store, req);
            lease.addProperty("devEnable", lease.get("devEnable").getAsInt() == 1 ? 0 : 1);
            return null;
        });

        s.route("POST", "lock/renter/search", req -> {
            JsonObject me = req.user();
            signer(store, me, req.need("houseId", "缺少房源"));
            String keyword = req.need("keyword", "请输入搜索内容").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : store.users.values()) {
                if (u == me) continue;
                String name = displayName(u);
                if (keyword.equals(u.get("mobile").getAsString()) || (!name.equals("未实名") && name.contains(keyword))) {
                    JsonObject hit = new JsonObject();
                    hit.add("userId", u.get("userId"));
                    hit.addProperty("realName", name);
                    hit.add("mobile", u.get("mobile"));
                    hit.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 1);
                    found.add(hit);
                }
            }
            return found;
        });

        s.route("POST", "lock/house/standard/search", req -> {
            String keyword = req.need("keyword", "请输入搜索内容").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.seed("lockRooms")) {
                JsonObject room = e.getAsJsonObject();
                String addr = room.get("houseAddrName").getAsString() + room.get("roomName").getAsString();
                if (addr.contains(keyword)) {
                    JsonObject hit = new JsonObject();
                    hit.add("houseId", room.get("houseId"));
                    hit.addProperty("standardAddrName", addr);
                    found.add(hit);
                }
            }
            return found;
        });

        s.route("POST", "lock/renter/opendoor/list", req -> {
            String houseId = req.need("houseId", "缺少房源");
            myLease(store, req.user(), houseId);
            List<JsonElement> records = new ArrayList<>();
            for (JsonElement e : store.list("opendoor")) {
                if (e.getAsJsonObject().get("houseId").getAsString().equals(houseId)) records.add(0, e);
            }
            return StubServer.page(req, records);
        });

        // the lock's stand-in: the lock reports the door opened by a fingerprint (1) or a temporary password (3)
        s.route("POST", "device/lock/open", req -> {
            String houseId = req.need("houseId", "缺少房源");
            int keyType = req.num("devKeyType", 0);
            JsonObject opener = null;
            if (keyType == 1) {
                for (JsonObject r : rentals(store)) {
                    if (r.get("houseId").getAsString().equals(houseId) && r.get("userId").getAsString().equals(req.str("userId"))
                            && r.get("isBindFingerprint").getAsInt() == 1 && devEnable(store, r) == 1) opener = r;
                }
                if (opener == null) throw new StubServer.Refused(-1, "指纹未录入或已冻结");
            } else if (keyType == 3) {
                for (JsonElement e : store.list("tempPasswords")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("houseId").getAsString().equals(houseId) && t.get("password").getAsString().equals(req.str("password"))
                            && t.get("validTime").getAsLong() > System.currentTimeMillis())
                        opener = myLease(store, userById(store, t.get("userId").getAsString()), houseId);
                }
                if (opener == null) throw new StubServer.Refused(-1, "密码错误或已过期");
            } else {
                throw new StubServer.Refused(-1, "不支持的开门方式");
            }
            JsonObject u = userById(store, opener.get("userId").getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("houseId", houseId);
            record.addProperty("name", displayName(u));
            record.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 1);
            record.add("mobile", u.get("mobile"));
            record.add("houseUserType", opener.get("houseUserType"));
            record.addProperty("devKeyType", keyType);
            record.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.list("opendoor").add(record);
            return record;
        });
    }

    /**
     * What the lock answers to a text message the app sends on its WebSocket (LockSocket): "ping"
     * is the heartbeat; {"type":"sfp","body":SaveReq} enrols a fingerprint of the renter
     * (houseUserType "1") or of a new co-tenant ("2"). Code 0 tells the app the lock waits for the
     * finger, 200 that the fingerprint is stored, any other code why not.
     */
    static List<String> lockAnswers(Store store, String token, String text) {
        List<String> answers = new ArrayList<>();
        if ("ping".equals(text)) {
            answers.add("pong");
            return answers;
        }
        try {
            JsonObject user = store.userByToken(token);
            if (user == null) throw new StubServer.Refused(4, "登录失效，请重新登录");
            JsonObject msg;
            try {
                msg = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new StubServer.Refused(-1, "无法识别的指令");
            }
            if (!msg.has("type") || !"sfp".equals(msg.get("type").getAsString()) || !msg.has("body"))
                throw new StubServer.Refused(-1, "无法识别的指令");
            JsonObject body = msg.getAsJsonObject("body");
            JsonObject mine = signer(store, user, str(body, "houseId"));
            if (!mine.get("houseRoomId").getAsString().equals(str(body, "houseRoomId"))) throw new StubServer.Refused(-1, "房间不符");
            JsonObject room = room(store, mine.get("houseRoomId").getAsString());
            if (room.get("isOnline").getAsInt() == 0) throw new StubServer.Refused(-1, "门锁离线，请检查门锁网络");
            if (devEnable(store, mine) == 0) throw new StubServer.Refused(-1, "门锁未启用");
            String type = str(body, "houseUserType");
            if ("1".equals(type)) {
                if (!user.get("userId").getAsString().equals(str(body, "userId"))) throw new StubServer.Refused(-1, "无权操作");
                answers.add(answer(0, "请在门锁上按压手指"));
                mine.addProperty("isBindFingerprint", 1);
            } else if ("2".equals(type)) {
                JsonObject tenant = userById(store, str(body, "userId"));
                if (tenant == null) throw new StubServer.Refused(-1, "合租人不存在");
                for (JsonObject r : roomLeases(store, mine)) {
                    if (r.get("userId").getAsString().equals(str(body, "userId"))) throw new StubServer.Refused(-1, "该用户已是本房间租客");
                }
                long end;
                try {
                    end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(body, "contractEndDate")).getTime();
                } catch (ParseException e) {
                    throw new StubServer.Refused(-1, "合同日期有误");
                }
                answers.add(answer(0, "请合租人在门锁上按压手指"));
                JsonObject lease = lease(store, room, tenant, 2, System.currentTimeMillis(), end);
                lease.addProperty("devEnable", "0".equals(str(body, "devEnable")) ? 0 : 1);
                lease.addProperty("isBindFingerprint", 1);
                lease.add("alertType", mine.get("alertType"));
                lease.addProperty("nextPayTime", end);
            } else {
                throw new StubServer.Refused(-1, "无法识别的租客类型");
            }
            answers.add(answer(200, "录入指纹成功"));
        } catch (StubServer.Refused r) {
            answers.add(answer(r.code, r.getMessage()));
        }
        return answers;
    }

    private static String answer(int code, String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("code", code);
        a.addProperty("msg", msg);
        return a.toString();
    }

    static List<JsonObject> rentals(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("rentals")) all.add(e.getAsJsonObject());
        return all;
    }

    static JsonObject room(Store store, String houseRoomId) {
        for (JsonElement e : store.seed("lockRooms")) {
            if (e.getAsJsonObject().get("houseRoomId").getAsString().equals(houseRoomId)) return e.getAsJsonObject();
        }
        throw new StubServer.Refused(-1, "房间不存在");
    }

    static JsonObject lease(Store store, JsonObject room, JsonObject user, int type, long start, long end) {
        JsonObject lease = new JsonObject();
        lease.addProperty("houseUserId", store.nextId("hu"));
        lease.add("houseId", room.get("houseId"));
        lease.add("houseRoomId", room.get("houseRoomId"));
        lease.add("userId", user.get("userId"));
        lease.addProperty("houseUserType", type);
        lease.addProperty("contractStartDate", start);
        lease.addProperty("contractEndDate", end);
        lease.addProperty("nextPayTime", end);
        lease.addProperty("alertType", 1);
        lease.addProperty("devEnable", 1);
        lease.addProperty("isBindFingerprint", 0);
        store.list("rentals").add(lease);
        return lease;
    }

    static JsonObject lease(Store store, String houseUserId) {
        for (JsonObject r : rentals(store)) {
            if (r.get("houseUserId").getAsString().equals(houseUserId)) return r;
        }
        throw new StubServer.Refused(-1, "租客不存在");
    }

    /** The user's lease in the house (as signer or co-tenant). */
    static JsonObject myLease(Store store, JsonObject user, String houseId) {
        for (JsonObject r : rentals(store)) {
            if (r.get("houseId").getAsString().equals(houseId) && r.get("userId").getAsString().equals(user.get("userId").getAsString()))
                return r;
        }
        throw new StubServer.Refused(-1, "您不是该房源的租客");
    }

    /** The user's lease in the house as its signing renter: only they manage the room's co-tenants. */
    static JsonObject signer(Store store, JsonObject user, String houseId) {
        JsonObject lease = myLease(store, user, houseId);
        if (lease.get("houseUserType").getAsInt() != 1) throw new StubServer.Refused(-1, "仅签约租客可操作");
        return lease;
    }

    static List<JsonObject> roomLeases(Store store, JsonObject lease) {
        List<JsonObject> room = new ArrayList<>();
        for (JsonObject r : rentals(store)) {
            if (r.get("houseRoomId").getAsString().equals(lease.get("houseRoomId").getAsString())) room.add(r);
        }
        return room;
    }

    static void inRoom(Store store, JsonObject user, JsonObject lease) {
        for (JsonObject r : roomLeases(store, lease)) {
            if (r.get("userId").getAsString().equals(user.get("userId").getAsString())) return;
        }
        throw new StubServer.Refused(-1, "无权查看");
    }

    /** The co-tenant lease named by the form's houseUserId, checked to be in a room the user signed for. */
    static JsonObject coTenant(Store store, StubServer.Req req) {
        JsonObject lease = lease(store, req.need("houseUserId", "缺少租客"));
        if (lease.get("houseUserType").getAsInt() != 2) throw new StubServer.Refused(-1, "只能操作合租人");
        JsonObject mine = signer(store, req.user(), lease.get("houseId").getAsString());
        if (!mine.get("houseRoomId").getAsString().equals(lease.get("houseRoomId").getAsString())) throw new StubServer.Refused(-1, "无权操作");
        return lease;
    }

    static int devEnable(Store store, JsonObject lease) {
        return Math.min(lease.get("devEnable").getAsInt(), room(store, lease.get("houseRoomId").getAsString()).get("devEnable").getAsInt());
    }

    static int tempRemain(Store store, JsonObject lease) {
        long today = startOfDay();
        int used = 0;
        for (JsonElement e : store.list("tempPasswords")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("houseId").equals(lease.get("houseId")) && t.get("userId").equals(lease.get("userId"))
                    && t.get("createTime").getAsLong() >= today) used++;
        }
        return TEMP_PER_DAY - used;
    }

    /** A lease as the app's LockRentingModle: the lease, its room and lock, and what follows from the dates. */
    static JsonObject card(Store store, JsonObject lease) {
        JsonObject room = room(store, lease.get("houseRoomId").getAsString());
        JsonObject card = lease.deepCopy();
        for (String k : new String[]{"houseAddrName", "roomName", "masterName", "masterMobile", "isOnline", "electric"}) card.add(k, room.get(k));
        card.addProperty("devEnable", devEnable(store, lease));
        card.addProperty("tempAuthRemain", tempRemain(store, lease));
        card.addProperty("personNum", roomLeases(store, lease).size());
        long now = System.currentTimeMillis(), next = lease.get("nextPayTime").getAsLong();
        int timeState = 0;
        if (lease.get("alertType").getAsInt() == 0) {
            if (next < now) timeState = 4;
            else if (next - now < 5 * DAY_MS) timeState = 3;
        } else {
            if (next < now) timeState = 2;
            else if (next - now < 30 * DAY_MS) timeState = 1;
        }
        card.addProperty("timeState", timeState);
        return card;
    }

    static JsonObject userById(Store store, String userId) {
        for (JsonObject u : store.users.values()) {
            if (u.get("userId").getAsString().equals(userId)) return u;
        }
        return null;
    }

    /** The name the lock's people lists show: the real name, else the nickname. */
    static String displayName(JsonObject u) {
        String real = u.has("realName") ? u.get("realName").getAsString() : "";
        String nick = u.has("nickName") ? u.get("nickName").getAsString() : "";
        return !real.isEmpty() ? real : !nick.isEmpty() ? nick : "未实名";
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long startOfDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

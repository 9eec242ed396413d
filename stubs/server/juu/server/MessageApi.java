/*
 * stubs/server (see StubServer): the user's message notifications. Messages are made by the other
 * parts of the server (orders, activities, comments, ...) through MessageApi.notify; the admin
 * side's stand-in "admin/message" sends a user one. The app lists them by category (NOTICE,
 * COMMENT, REPLY, GREAT), newest first, paged by the last msgId it holds (minMsgId, "0" for the
 * first page), counts the unread ones per category and marks one or all of them read.
 */
package juu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class MessageApi {
    private MessageApi() {
    }

    static final List<String> GROUPS = Arrays.asList("NOTICE", "COMMENT", "REPLY", "GREAT");
    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        final Store store = s.store;

        s.route("GET", "juu/user/msg", req -> {
            String group = group(req.str("msgTypeGroup"));
            long below = Long.parseLong(req.str("minMsgId").isEmpty() ? "0" : req.str("minMsgId"));
            List<JsonElement> page = new ArrayList<>();
            for (JsonObject m : mine(store, req.user())) {
                if (page.size() == PAGE_SIZE) break;
                if (group.equals(m.get("msgTypeGroup").getAsString()) && (below == 0 || id(m) < below)) {
                    JsonObject item = m.deepCopy();
                    item.remove("mobile");
                    page.add(item);
                }
            }
            return page;
        });

        s.route("GET", "juu/user/msg/statistic", req -> {
            JsonObject answer = new JsonObject();
            int hasMsg = 0;
            for (String group : GROUPS) {
                JsonObject bean = new JsonObject();
                int unread = 0;
                String latest = "";
                for (JsonObject m : mine(store, req.user())) {
                    if (!group.equals(m.get("msgTypeGroup").getAsString())) continue;
                    if (latest.isEmpty()) latest = m.get("title").getAsString().isEmpty() ? m.get("desc").getAsString() : m.get("title").getAsString();
                    unread += m.get("unread").getAsInt();
                }
                bean.addProperty("unreadNum", unread);
                bean.addProperty("latestMsg", latest);
                answer.add(group, bean);
                hasMsg += unread;
            }
            answer.addProperty("hasMsg", hasMsg);
            return answer;
        });

        s.route("GET", "juu/user/msg/read", req -> {
            String msgId = req.str("msgId");
            boolean found = false;
            for (JsonObject m : mine(store, req.user())) {
                if (msgId.isEmpty() || msgId.equals(m.get("msgId").getAsString())) {
                    m.addProperty("unread", 0);
                    found = true;
                }
            }
            if (!msgId.isEmpty() && !found) throw new StubServer.Refused(-1, "消息不存在");
            return null;
        });

        // the admin side's stand-in: sends the user with this mobile a message
        s.route("POST", "admin/message", req -> {
            String mobile = req.need("mobile", "请输入手机号码");
            if (!store.users.containsKey(mobile)) throw new StubServer.Refused(-1, "该手机号未注册");
            JsonObject m = notify(store, mobile, req.str("msgTypeGroup"), req.str("title"), req.need("desc", "请输入消息内容"),
                    req.str("page"), req.str("outId"));
            for (String key : new String[]{"msgType", "userName", "relatedContent", "head"}) {
                if (!req.str(key).isEmpty()) m.addProperty(key, req.str(key));
            }
            return m;
        });
    }

    /**
     * Sends the user a message: its category (NOTICE, COMMENT, REPLY or GREAT), title and text,
     * and the screen it opens (page, e.g. ORDER_DETAIL, with the item's outId; "" for none).
     * Answers the stored message, to which the caller may add msgType, userName, relatedContent, head.
     */
    static JsonObject notify(Store store, String mobile, String msgTypeGroup, String title, String desc,
                             String page, String outId) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", store.nextId(""));
        m.addProperty("mobile", mobile);
        m.addProperty("msgTypeGroup", group(msgTypeGroup));
        m.addProperty("msgType", "");
        m.addProperty("title", title == null ? "" : title);
        m.addProperty("desc", desc);
        m.addProperty("page", page == null ? "" : page);
        m.addProperty("outId", outId == null ? "" : outId);
        m.addProperty("userName", "");
        m.addProperty("relatedContent", "");
        m.addProperty("head", "");
        m.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        m.addProperty("unread", 1);
        store.list("messages").add(m);
        return m;
    }

    private static String group(String group) {
        if (!GROUPS.contains(group)) throw new StubServer.Refused(-1, "消息类型错误");
        return group;
    }

    private static long id(JsonObject m) {
        return Long.parseLong(m.get("msgId").getAsString());
    }

    /** The user's messages, newest first. */
    private static List<JsonObject> mine(Store store, JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("messages")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) list.add(0, e.getAsJsonObject());
        }
        return list;
    }
}

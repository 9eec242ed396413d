/*
 * stubs/server (see StubServer): the neighbourhood community. Circles by type (seed), joining and
 * leaving them, notes and questions posted in them, comments and replies, likes ("great") and
 * favourites, the user's own posts; community activities (seed), free sign-ups, the reviews
 * ("feelings") of attended activities. Picture upload and the user's profile update are here too
 * while no other part of the server has them.
 *
 * Admin side's stand-in: POST admin/activity/end?activityId= ends an activity (its sign-ups can
 * then be reviewed), as the estate's staff would after the day.
 */
package juu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class CommunityApi {
    private CommunityApi() {
    }

    private static final String[] OUT_TYPES = {"note", "activity", "activityFeeling"};

    static void register(StubServer s) {
        final Store store = s.store;
        store.loadSeed("community.json");
        long now = System.currentTimeMillis();
        for (String name : new String[]{"notes", "feelings", "activities", "comments"}) {
            for (JsonElement e : store.seed(name)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("time", now - 60_000L * (o.has("minutesAgo") ? o.get("minutesAgo").getAsLong() : 0));
                store.list(name).add(o);
            }
        }
        final Community c = new Community(s);

        // ------------------------------ circles ------------------------------
        s.route("GET", "juu/group/type/list", req -> {
            JsonArray types = new JsonArray();
            JsonObject mine = new JsonObject();
            mine.addProperty("typeId", "JOINED");
            mine.addProperty("typeName", "我的");
            types.add(mine);
            for (JsonElement t : store.seed("groupTypes")) types.add(t);
            return types;
        });
        s.route("GET", "juu/group/count", req -> {
            JsonObject me = c.viewer(req);
            return me == null ? 0 : c.joined(me).size();
        });
        s.route("POST", "juu/group/list", req -> {
            JsonObject me = c.viewer(req);
            String typeId = req.str("typeId");
            List<JsonElement> out = new ArrayList<>();
            List<String> joined = me == null ? new ArrayList<>() : c.joined(me);
            boolean mineOnly = "JOINED".equals(typeId) || ("AUTO".equals(typeId) && !joined.isEmpty());
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement g : store.seed("groups")) groups.add(g.getAsJsonObject());
            // "AUTO" without joined circles recommends the busiest ones
            if ("AUTO".equals(typeId) && !mineOnly) groups.sort((a, b) -> c.noteCount(b, 0) - c.noteCount(a, 0));
            for (JsonObject g : groups) {
                String id = g.get("id").getAsString();
                if (mineOnly ? !joined.contains(id) : !"AUTO".equals(typeId) && !typeId.equals(g.get("typeId").getAsString())) continue;
                out.add(c.group(g, me));
            }
            return StubServer.page(req, out);
        });
        s.route("GET", "juu/group/info", req -> {
            JsonObject g = c.group(req.need("groupId", "缺少圈子"));
            JsonObject info = c.group(g, c.viewer(req));
            info.addProperty("nickName", g.get("owner").getAsString());
            for (JsonElement t : store.seed("groupTypes")) {
                if (t.getAsJsonObject().get("typeId").equals(g.get("typeId"))) info.add("groupType", t.getAsJsonObject().get("typeName"));
            }
            return info;
        });
        s.route("POST", "juu/group/follow", req -> {
            JsonObject me = req.user();
            String groupId = c.group(req.need("groupId", "缺少圈子")).get("id").getAsString();
            c.toggle("follows", me, "groupId", groupId);
            return null;
        });

        // ------------------------------ notes ------------------------------
        s.route("POST", "juu/group/note/list", req -> {
            JsonObject me = c.viewer(req);
            String groupId = req.need("groupId", "缺少圈子");
            String type = req.str("type");
            boolean pinned = req.num("recommend", 0) == 1;
            return StubServer.page(req, c.notes(me, n -> groupId.equals(n.get("groupId").getAsString())
                    && (type.isEmpty() || type.equals(n.get("type").getAsString()))
                    && (n.get("recommend").getAsInt() == 1) == pinned));
        });
        s.route("POST", "juu/group/follow/note", req -> {
            JsonObject me = req.user();
            List<String> joined = c.joined(me);
            return StubServer.page(req, c.notes(me, n -> joined.contains(n.get("groupId").getAsString())));
        });
        s.route("POST", "juu/group/note", req -> {
            JsonObject me = req.user();
            String type = req.str("type");
            if (!"NOTE".equals(type) && !"QUESTION".equals(type)) throw new StubServer.Refused(-1, "类型错误");
            String groupId = c.group(req.need("groupId", "请选择要发布的圈子哦")).get("id").getAsString();
            if ("QUESTION".equals(type) && req.need("title", "请输入你的问题").trim().length() < 4) throw new StubServer.Refused(-1, "问题太短了");
            if ("NOTE".equals(type)) req.need("content", "分享一下新鲜事");
            JsonArray images = new JsonArray();
            JsonElement pics = req.params.get("pics");
            if (pics != null && pics.isJsonArray()) {
                if (pics.getAsJsonArray().size() > 9) throw new StubServer.Refused(-1, "最多九张图片");
                for (JsonElement p : pics.getAsJsonArray()) images.add(p.getAsString());
            }
            JsonObject note;
            if (!req.str("noteId").isEmpty()) {
                note = c.note(req.str("noteId"));
                if (!c.mine(note, me)) throw new StubServer.Refused(-1, "只能编辑自己的内容");
            } else {
                note = new JsonObject();
                note.addProperty("noteId", store.nextId("note"));
                note.addProperty("userId", me.get("userId").getAsString());
                note.addProperty("recommend", 0);
                note.addProperty("time", System.currentTimeMillis());
                store.list("notes").add(note);
            }
            note.addProperty("groupId", groupId);
            note.addProperty("type", type);
            note.addProperty("title", req.str("title"));
            note.addProperty("content", req.str("content"));
            note.add("images", images);
            return null;
        });
        s.route("DELETE", "juu/group/note", req -> {
            JsonObject me = req.user();
            JsonObject note = c.note(req.need("noteId", "缺少帖子"));
            if (!c.mine(note, me)) throw new StubServer.Refused(-1, "只能删除自己的内容");
            note.addProperty("deleted", 1);
            return null;
        });
        s.route("GET", "juu/group/note/info", req -> {
            JsonObject note = c.note(req.need("noteId", "缺少帖子"));
            note.addProperty("views", note.has("views") ? note.get("views").getAsInt() + 1 : 1);
            return c.noteView(note, c.viewer(req));
        });
        s.route("POST", "juu/group/note/collect", req -> {
            JsonObject me = req.user();
            c.toggle("collects", me, "noteId", c.note(req.need("noteId", "缺少帖子")).get("noteId").getAsString());
            return null;
        });
        s.route("GET", "juu/group/related/my/statistic", req -> {
            JsonObject me = req.user();
            JsonObject st = new JsonObject();
            st.addProperty("noteNum", c.notes(me, n -> c.mine(n, me) && "NOTE".equals(n.get("type").getAsString())).size());
            st.addProperty("questionNum", c.notes(me, n -> c.mine(n, me) && "QUESTION".equals(n.get("type").getAsString())).size());
            st.addProperty("activityNum", c.mineOf("enrolls", me).size());
            return st;
        });
        s.route("POST", "juu/group/related/my", req -> c.related(req, req.user()));

        // ------------------------------ comments and likes ------------------------------
        s.route("POST", "juu/group/note/comments/root", req ->
                StubServer.page(req, c.roots("note", c.note(req.need("noteId", "缺少帖子")).get("noteId").getAsString(), c.viewer(req))));
        s.route("POST", "juu/comment/root", req ->
                StubServer.page(req, c.roots(c.outType(req.str("type")), req.need("id", "缺少内容"), c.viewer(req))));
        s.route("POST", "juu/comment/leaf", req -> {
            JsonObject me = c.viewer(req);
            JsonObject root = c.comment(req.need("commentId", "缺少评论"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject r : c.replies(root)) out.add(c.replyView(r, me));
            return StubServer.page(req, out);
        });
        s.route("POST", "juu/comment", req -> {
            JsonObject me = req.user();
            String content = req.need("content", "请输入评论内容");
            if (content.length() > 200) throw new StubServer.Refused(-1, "评论最多200字");
            String type = req.need("type", "缺少类型");
            String id = req.need("id", "缺少内容");
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", store.nextId("comment"));
            comment.addProperty("userId", me.get("userId").getAsString());
            comment.addProperty("content", content);
            comment.addProperty("time", System.currentTimeMillis());
            if (type.endsWith("Comment")) {
                JsonObject target = c.comment(id);
                String rootId = target.get("rootId").getAsString();
                comment.add("outType", target.get("outType"));
                comment.add("outId", target.get("outId"));
                comment.addProperty("rootId", rootId.isEmpty() ? target.get("commentId").getAsString() : rootId);
                comment.add("replyUserId", target.get("userId"));
            } else {
                c.target(c.outType(type), id);
                comment.addProperty("outType", type);
                comment.addProperty("outId", id);
                comment.addProperty("rootId", "");
            }
            store.list("comments").add(comment);
            return null;
        });
        s.route("POST", "juu/great", req -> {
            JsonObject me = req.user();
            String type = req.need("type", "缺少类型");
            String id = req.need("id", "缺少内容");
            if (type.endsWith("Comment")) c.comment(id);
            else c.target(c.outType(type), id);
            c.toggle("greats", me, "key", type + ":" + id);
            return null;
        });

        // ------------------------------ activities ------------------------------
        s.route("POST", "juu/activity/list", req -> {
            JsonObject me = c.viewer(req);
            String estateId = req.str("estateId");
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : store.list("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (estateId.isEmpty() || estateId.equals(a.get("estateId").getAsString())) out.add(c.activityView(a, me));
            }
            return StubServer.page(req, out);
        });
        s.route("GET", "juu/activity/info", req -> c.activityView(c.activity(req.need("activityId", "缺少活动")), c.viewer(req)));
        s.route("GET", "juu/activity/banner", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("banner").getAsBoolean()) continue;
                JsonObject b = new JsonObject();
                for (String k : new String[]{"activityId", "cname", "enrollCost"}) b.add(k, a.get(k));
                b.addProperty("logo", c.url(a.get("logo").getAsString()));
                b.addProperty("linkUrl", s.url() + "h5/activity?activityId=" + a.get("activityId").getAsString());
                out.add(b);
            }
            return out;
        });
        s.route("POST", "juu/activity/enroll/free", req -> {
            JsonObject me = req.user();
            JsonObject a = c.activity(req.need("activityId", "缺少活动"));
            int status = a.get("actStatus").getAsInt();
            if (status == 0) throw new StubServer.Refused(-1, "活动尚未开始报名");
            if (status != 1) throw new StubServer.Refused(-1, "活动已截止报名");
            if (a.get("enrollCost").getAsInt() != 0) throw new StubServer.Refused(-1, "该活动需付费报名");
            if (c.enroll(a, me) != null) throw new StubServer.Refused(-1, "您已报名该活动");
            if (c.enrolls(a).size() >= a.get("limitNum").getAsInt()) throw new StubServer.Refused(-1, "活动参加人数已满");
            JsonObject en = new JsonObject();
            en.addProperty("auId", store.nextId("au"));
            en.add("activityId", a.get("activityId"));
            en.add("userId", me.get("userId"));
            en.addProperty("time", System.currentTimeMillis());
            store.list("enrolls").add(en);
            return c.activityView(a, me);
        });
        s.route("POST", "juu/activity/enroll/list", req -> {
            JsonObject me = req.user();
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> mine = c.mineOf("enrolls", me);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject en = mine.get(i);
                JsonObject a = c.activity(en.get("activityId").getAsString());
                JsonObject m = new JsonObject();
                m.add("auId", en.get("auId"));
                for (String k : new String[]{"activityId", "cname", "activityTime", "enrollCost"}) m.add(k, a.get(k));
                m.addProperty("logo", c.url(a.get("logo").getAsString()));
                int act = a.get("actStatus").getAsInt();
                m.addProperty("status", act == 20 ? 20 : act == 4 ? 30 : 1);
                m.addProperty("remark", act == 20 ? "主办方取消了活动" : "");
                m.addProperty("publish", c.feelingOf(en) == null ? 0 : 1);
                out.add(m);
            }
            return StubServer.page(req, out);
        });
        s.route("POST", "juu/activity/feeling", req -> {
            JsonObject me = req.user();
            String auId = req.need("auId", "缺少报名记录");
            JsonObject en = null;
            for (JsonObject e : c.mineOf("enrolls", me)) if (auId.equals(e.get("auId").getAsString())) en = e;
            if (en == null) throw new StubServer.Refused(-1, "没有该报名记录");
            if (c.activity(en.get("activityId").getAsString()).get("actStatus").getAsInt() != 4) throw new StubServer.Refused(-1, "活动结束后才能发布心得");
            if (c.feelingOf(en) != null) throw new StubServer.Refused(-1, "您已发布过心得");
            String content = req.need("content", "请简单的说一下");
            JsonElement pics = req.params.get("pics");
            if (pics == null || !pics.isJsonArray() || pics.getAsJsonArray().size() == 0) throw new StubServer.Refused(-1, "请选择上传的图片");
            if (pics.getAsJsonArray().size() > 9) throw new StubServer.Refused(-1, "最多九张图片");
            int score = req.num("score", 0);
            if (score < 1 || score > 5) throw new StubServer.Refused(-1, "给活动打个评分吧");
            JsonObject f = new JsonObject();
            f.addProperty("feelingId", store.nextId("feeling"));
            f.add("activityId", en.get("activityId"));
            f.add("auId", en.get("auId"));
            f.add("userId", me.get("userId"));
            f.addProperty("content", content);
            f.add("images", pics.deepCopy());
            f.addProperty("score", score);
            f.addProperty("time", System.currentTimeMillis());
            store.list("feelings").add(f);
            return null;
        });
        s.route("GET", "juu/activity/feeling", req -> {
            String id = req.need("feelingId", "缺少心得");
            JsonObject f = c.target("activityFeeling", id);
            f.addProperty("views", f.has("views") ? f.get("views").getAsInt() + 1 : 1);
            return c.feelingView(f, c.viewer(req));
        });
        s.route("POST", "juu/activity/feeling/list", req -> {
            JsonObject me = c.viewer(req);
            List<JsonElement> out = new ArrayList<>();
            JsonArray all = store.list("feelings");
            for (int i = all.size() - 1; i >= 0; i--) out.add(c.feelingView(all.get(i).getAsJsonObject(), me));
            return StubServer.page(req, out);
        });
        // the admin side's stand-in: the staff end an activity after its day
        s.route("POST", "admin/activity/end", req -> {
            c.activity(req.need("activityId", "缺少活动")).addProperty("actStatus", 4);
            return null;
        });
    }

    /** The community's recommended notes, newest first, as the lists show them (the home page's notes). */
    static List<JsonElement> recommended(StubServer s, JsonObject me) {
        return new Community(s).notes(me, n -> n.get("recommend").getAsInt() == 1);
    }

    /** The community's reading of the store, shared by the routes. */
    private static final class Community {
        final StubServer s;
        final Store store;

        Community(StubServer s) {
            this.s = s;
            this.store = s.store;
        }

        JsonObject viewer(StubServer.Req req) {
            return req.token == null ? null : store.userByToken(req.token);
        }

        String url(String suffix) {
            return suffix.isEmpty() || suffix.startsWith("http") ? suffix : s.url() + suffix;
        }

        JsonArray urls(JsonElement suffixes) {
            JsonArray out = new JsonArray();
            if (suffixes != null) for (JsonElement e : suffixes.getAsJsonArray()) out.add(url(e.getAsString()));
            return out;
        }

        static String longAgo(long time) {
            long min = (System.currentTimeMillis() - time) / 60_000;
            if (min < 1) return "刚刚";
            if (min < 60) return min + "分钟前";
            if (min < 60 * 24) return min / 60 + "小时前";
            return min / 60 / 24 + "天前";
        }

        static String date(long time) {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time));
        }

        /** The author's nickname and avatar: a registered user's current ones, or the seed's. */
        JsonObject who(JsonObject item) {
            String userId = item.get("userId").getAsString();
            JsonObject src = item;
            for (JsonObject u : store.users.values()) if (u.get("userId").getAsString().equals(userId)) src = u;
            JsonObject o = new JsonObject();
            o.add("nickName", src.get("nickName"));
            o.add("headImgUrl", src.get("headImgUrl"));
            return o;
        }

        void author(JsonObject item, JsonObject into) {
            JsonObject w = who(item);
            into.add("nickName", w.get("nickName"));
            into.add("headImgUrl", w.get("headImgUrl"));
        }

        boolean mine(JsonObject item, JsonObject me) {
            return me != null && item.get("userId").getAsString().equals(me.get("userId").getAsString());
        }

        List<JsonObject> mineOf(String list, JsonObject me) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list(list)) if (mine(e.getAsJsonObject(), me)) out.add(e.getAsJsonObject());
            return out;
        }

        /** Adds or removes the user's entry {userId, key: value} in a list; true when added. */
        boolean toggle(String list, JsonObject me, String key, String value) {
            JsonArray all = store.list(list);
            for (int i = 0; i < all.size(); i++) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (mine(o, me) && value.equals(o.get(key).getAsString())) {
                    all.remove(i);
                    return false;
                }
            }
            JsonObject o = new JsonObject();
            o.add("userId", me.get("userId"));
            o.addProperty(key, value);
            all.add(o);
            return true;
        }

        boolean has(String list, JsonObject me, String key, String value) {
            for (JsonObject o : mineOf(list, me)) if (value.equals(o.get(key).getAsString())) return true;
            return false;
        }

        int count(String list, String key, String value) {
            int n = 0;
            for (JsonElement e : store.list(list)) if (value.equals(e.getAsJsonObject().get(key).getAsString())) n++;
            return n;
        }

        void greats(JsonObject into, String type, String id, JsonObject me) {
            into.addProperty("greats", count("greats", "key", type + ":" + id));
            into.addProperty("isGreat", has("greats", me, "key", type + ":" + id) ? 1 : 0);
        }

        // ---- circles
        List<String> joined(JsonObject me) {
            List<String> ids = new ArrayList<>();
            for (JsonObject f : mineOf("follows", me)) ids.add(f.get("groupId").getAsString());
            return ids;
        }

        JsonObject group(String id) {
            for (JsonElement g : store.seed("groups")) if (id.equals(g.getAsJsonObject().get("id").getAsString())) return g.getAsJsonObject();
            throw new StubServer.Refused(-1, "圈子不存在");
        }

        int noteCount(JsonObject group, long since) {
            int n = 0;
            for (JsonElement e : store.list("notes")) {
                JsonObject note = e.getAsJsonObject();
                if (!note.has("deleted") && note.get("groupId").equals(group.get("id")) && note.get("time").getAsLong() >= since) n++;
            }
            return n;
        }

        JsonObject group(JsonObject g, JsonObject me) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "cname", "brief"}) o.add(k, g.get(k));
            o.addProperty("logo", url(g.get("logo").getAsString()));
            o.addProperty("noteCount", noteCount(g, 0));
            o.addProperty("newNoteCount", noteCount(g, System.currentTimeMillis() - 86_400_000L));
            o.addProperty("groupMaster", false);
            o.addProperty("joined", me != null && joined(me).contains(g.get("id").getAsString()));
            return o;
        }

        // ---- notes
        JsonObject note(String id) {
            for (JsonElement e : store.list("notes")) if (id.equals(e.getAsJsonObject().get("noteId").getAsString())) return e.getAsJsonObject();
            throw new StubServer.Refused(-1, "帖子不存在");
        }

        /** The notes that pass, newest first, as the lists show them. */
        List<JsonElement> notes(JsonObject me, Predicate<JsonObject> which) {
            List<JsonElement> out = new ArrayList<>();
            JsonArray all = store.list("notes");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (!n.has("deleted") && which.test(n)) out.add(noteView(n, me));
            }
            return out;
        }

        JsonObject noteView(JsonObject n, JsonObject me) {
            JsonObject o = new JsonObject();
            String id = n.get("noteId").getAsString();
            for (String k : new String[]{"noteId", "groupId", "type", "title", "content", "userId"}) o.add(k, n.get(k));
            // a note's title is its text (the lists show the title)
            if (n.get("title").getAsString().isEmpty()) o.add("title", n.get("content"));
            JsonObject g = group(n.get("groupId").getAsString());
            o.add("cname", g.get("cname"));
            o.addProperty("groupLogo", url(g.get("logo").getAsString()));
            o.add("images", urls(n.get("images")));
            StringBuilder pics = new StringBuilder();
            for (JsonElement p : n.getAsJsonArray("images")) pics.append(pics.length() == 0 ? "" : ";").append(p.getAsString());
            o.addProperty("pics", pics.toString());
            author(n, o);
            o.addProperty("longAgo", longAgo(n.get("time").getAsLong()));
            greats(o, "note", id, me);
            o.addProperty("collect", has("collects", me, "noteId", id) ? 1 : 0);
            List<JsonObject> roots = rootsOf("note", id);
            o.addProperty("commentNum", roots.size());
            o.addProperty("recommendSort", n.get("recommend").getAsInt());
            o.addProperty("hots", n.has("views") ? n.get("views").getAsInt() : 0);
            o.addProperty("noteDeleted", n.has("deleted") ? 1 : 0);
            o.addProperty("auditStatus", 1);
            if (!roots.isEmpty()) {
                JsonObject answer = new JsonObject();
                JsonObject first = roots.get(roots.size() - 1);
                answer.add("content", first.get("content"));
                author(first, answer);
                answer.remove("headImgUrl");
                JsonArray heads = new JsonArray();
                List<String> people = new ArrayList<>();
                for (JsonObject r : roots) {
                    if (people.contains(r.get("userId").getAsString())) continue;
                    people.add(r.get("userId").getAsString());
                    heads.add(who(r).get("headImgUrl"));
                }
                answer.addProperty("personNum", people.size());
                answer.add("headImgUrls", heads);
                o.add("answer", answer);
            }
            return o;
        }

        /** juu/group/related/my: the user's notes or questions, comments, replies to them, favourites. */
        StubServer.Page related(StubServer.Req req, JsonObject me) {
            String type = req.need("type", "缺少类型");
            String related = req.need("related", "缺少类型");
            List<JsonElement> out = new ArrayList<>();
            JsonArray all = store.list("notes");
            if ("myPublish".equals(related) || "myCollect".equals(related)) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject n = all.get(i).getAsJsonObject();
                    if (!type.equals(n.get("type").getAsString())) continue;
                    boolean pick = "myPublish".equals(related) ? mine(n, me) && !n.has("deleted")
                            : has("collects", me, "noteId", n.get("noteId").getAsString());
                    if (!pick) continue;
                    JsonObject o = noteView(n, me);
                    o.addProperty("commentDelete", n.has("deleted") ? 1 : 0);
                    JsonArray answers = new JsonArray();
                    for (JsonObject r : rootsOf("note", n.get("noteId").getAsString())) {
                        JsonObject a = new JsonObject();
                        a.add("content", r.get("content"));
                        author(r, a);
                        answers.add(a);
                    }
                    o.add("answer", answers);
                    out.add(o);
                }
            } else if ("myComment".equals(related) || "replyMy".equals(related)) {
                JsonArray comments = store.list("comments");
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject cm = comments.get(i).getAsJsonObject();
                    if (!"note".equals(cm.get("outType").getAsString())) continue;
                    JsonObject n = note(cm.get("outId").getAsString());
                    if (!type.equals(n.get("type").getAsString())) continue;
                    boolean pick = "myComment".equals(related) ? mine(cm, me)
                            : !mine(cm, me) && (cm.has("replyUserId") ? me.get("userId").equals(cm.get("replyUserId")) : mine(n, me));
                    if (!pick) continue;
                    JsonObject o = noteView(n, me);
                    o.add("content", cm.get("content"));
                    o.addProperty("commentDelete", n.has("deleted") ? 1 : 0);
                    o.add("answer", new JsonArray());
                    // "myComment" names the post's author, "replyMy" the one who answered
                    if ("replyMy".equals(related)) author(cm, o);
                    o.addProperty("longAgo", longAgo(cm.get("time").getAsLong()));
                    out.add(o);
                }
            } else {
                throw new StubServer.Refused(-1, "类型错误");
            }
            return StubServer.page(req, out);
        }

        // ---- comments
        String outType(String type) {
            for (String t : OUT_TYPES) if (t.equals(type)) return t;
            throw new StubServer.Refused(-1, "类型错误");
        }

        /** The commented thing: a note, an activity or a feeling. */
        JsonObject target(String outType, String id) {
            if ("note".equals(outType)) return note(id);
            if ("activity".equals(outType)) return activity(id);
            for (JsonElement e : store.list("feelings")) if (id.equals(e.getAsJsonObject().get("feelingId").getAsString())) return e.getAsJsonObject();
            throw new StubServer.Refused(-1, "心得不存在");
        }

        JsonObject comment(String id) {
            for (JsonElement e : store.list("comments")) if (id.equals(e.getAsJsonObject().get("commentId").getAsString())) return e.getAsJsonObject();
            throw new StubServer.Refused(-1, "评论不存在");
        }

        List<JsonObject> rootsOf(String outType, String id) {
            List<JsonObject> out = new ArrayList<>();
            JsonArray all = store.list("comments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject cm = all.get(i).getAsJsonObject();
                if (outType.equals(cm.get("outType").getAsString()) && id.equals(cm.get("outId").getAsString()) && cm.get("rootId").getAsString().isEmpty()) out.add(cm);
            }
            return out;
        }

        List<JsonObject> replies(JsonObject root) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("comments")) {
                if (e.getAsJsonObject().get("rootId").equals(root.get("commentId"))) out.add(e.getAsJsonObject());
            }
            return out;
        }

        List<JsonElement> roots(String outType, String id, JsonObject me) {
            target(outType, id);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject cm : rootsOf(outType, id)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"commentId", "content", "outId", "outType", "rootId"}) o.add(k, cm.get(k));
                o.addProperty("commentDelete", 0);
                o.addProperty("createDate", date(cm.get("time").getAsLong()));
                o.addProperty("longAgo", longAgo(cm.get("time").getAsLong()));
                o.addProperty("deletePower", mine(cm, me) ? 1 : 0);
                author(cm, o);
                greats(o, outType + "Comment", cm.get("commentId").getAsString(), me);
                List<JsonObject> replies = replies(cm);
                JsonArray shown = new JsonArray();
                for (int i = 0; i < Math.min(2, replies.size()); i++) shown.add(replyView(replies.get(i), me));
                o.add("replyInfo", shown);
                o.addProperty("replyNum", replies.size());
                out.add(o);
            }
            return out;
        }

        JsonObject replyView(JsonObject r, JsonObject me) {
            JsonObject o = new JsonObject();
            o.add("commentId", r.get("commentId"));
            o.add("content", r.get("content"));
            o.addProperty("createDate", date(r.get("time").getAsLong()));
            o.addProperty("longAgo", longAgo(r.get("time").getAsLong()));
            author(r, o);
            o.addProperty("isGreat", has("greats", me, "key", r.get("outType").getAsString() + "Comment:" + r.get("commentId").getAsString()) ? 1 : 0);
            JsonObject to = comment(r.get("rootId").getAsString());
            for (JsonElement e : store.list("comments")) {
                JsonObject cm = e.getAsJsonObject();
                if (r.has("replyUserId") && cm.get("userId").equals(r.get("replyUserId"))) to = cm;
            }
            o.add("replyNickName", who(to).get("nickName"));
            o.add("replyHeadImgUrl", who(to).get("headImgUrl"));
            return o;
        }

        // ---- activities
        JsonObject activity(String id) {
            for (JsonElement e : store.list("activities")) if (id.equals(e.getAsJsonObject().get("activityId").getAsString())) return e.getAsJsonObject();
            throw new StubServer.Refused(-1, "活动不存在");
        }

        List<JsonObject> enrolls(JsonObject a) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : store.list("enrolls")) if (e.getAsJsonObject().get("activityId").equals(a.get("activityId"))) out.add(e.getAsJsonObject());
            return out;
        }

        JsonObject enroll(JsonObject a, JsonObject me) {
            for (JsonObject en : enrolls(a)) if (mine(en, me)) return en;
            return null;
        }

        JsonObject feelingOf(JsonObject en) {
            for (JsonElement e : store.list("feelings")) {
                JsonObject f = e.getAsJsonObject();
                if (f.has("auId") && f.get("auId").equals(en.get("auId"))) return f;
            }
            return null;
        }

        JsonObject activityView(JsonObject a, JsonObject me) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"activityId", "cname", "brief", "activityTime", "sponsor", "enrollCost", "limitNum",
                    "enrollStartTime", "enrollEndTime", "actStatus", "liveGroup"}) o.add(k, a.get(k));
            o.addProperty("logo", url(a.get("logo").getAsString()));
            o.add("images", urls(a.get("images")));
            o.add("nickname", a.get("sponsor"));
            List<JsonObject> enrolls = enrolls(a);
            o.addProperty("enrollNum", enrolls.size());
            o.addProperty("enroll", enroll(a, me) == null ? 0 : 1);
            JsonArray heads = new JsonArray();
            for (JsonObject en : enrolls) {
                heads.add(who(en).get("headImgUrl"));
            }
            o.add("headImgUrls", heads);
            greats(o, "activity", a.get("activityId").getAsString(), me);
            return o;
        }

        JsonObject feelingView(JsonObject f, JsonObject me) {
            JsonObject o = new JsonObject();
            String id = f.get("feelingId").getAsString();
            o.add("feelingId", f.get("feelingId"));
            o.add("activityId", f.get("activityId"));
            o.add("cname", activity(f.get("activityId").getAsString()).get("cname"));
            o.add("content", f.get("content"));
            o.add("images", urls(f.get("images")));
            StringBuilder pics = new StringBuilder();
            for (JsonElement p : f.getAsJsonArray("images")) pics.append(pics.length() == 0 ? "" : ";").append(p.getAsString());
            o.addProperty("pics", pics.toString());
            o.addProperty("createDate", date(f.get("time").getAsLong()));
            o.addProperty("longAgo", longAgo(f.get("time").getAsLong()));
            author(f, o);
            o.addProperty("commentAble", 1);
            o.addProperty("commentNum", rootsOf("activityFeeling", id).size());
            o.addProperty("views", f.has("views") ? f.get("views").getAsInt() : 0);
            greats(o, "activityFeeling", id, me);
            return o;
        }
    }
}

/*
 * stubs/server (see StubServer): the user's own account and profile. Image upload (served back by
 * the server), profile update, password change by SMS code or old password, change of the bound
 * mobile in two steps, unbinding WeChat and logging out. admin/user/realname stands in for the
 * admin side's review of a real-name verification.
 */
package juu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class ProfileApi {
    private ProfileApi() {
    }

    /** The profile fields lock/user/info/update takes (UpdateInfoModle). */
    private static final String[] PROFILE = {"nickName", "headImgUrl", "brief", "hometown", "constellation",
            "communistParty", "education", "trade", "career", "marriage", "interest"};

    static void register(StubServer s) {
        final Store store = s.store;
        // users (by userId) that passed step one of the mobile change with the code sent to their phone
        final Set<String> identityValid = new HashSet<>();

        s.route("POST", "lock/system/upload", req -> {
            JsonObject user = req.user();
            byte[] file = multipartFile(req.raw, "file");
            if (file == null || file.length == 0) throw new StubServer.Refused(-1, "请选择图片");
            String suffix = "upload/" + store.nextId("img") + ".jpg";
            store.files.put(suffix, file);
            // who uploaded what (the real-name check asks for the user's own pictures)
            JsonObject upload = new JsonObject();
            upload.addProperty("suffix", suffix);
            upload.addProperty("userId", user.get("userId").getAsString());
            store.list("uploads").add(upload);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", s.url() + "lock/system/file?suffix=" + suffix);
            answer.addProperty("suffix", suffix);
            return answer;
        });

        s.route("GET", "lock/system/file", req -> picture(store, req.str("suffix")));
        // every picture at its own path too (the addresses the community and the seed hand out)
        s.route("GET", "upload/", req -> picture(store, req.path.substring(1)));
        s.route("GET", "seed/", req -> picture(store, req.path.substring(1)));

        s.route("POST", "lock/user/info/update", req -> {
            JsonObject user = req.user();
            if (req.params.has("nickName") && req.str("nickName").trim().isEmpty())
                throw new StubServer.Refused(-1, "昵称不能为空");
            for (String key : PROFILE) {
                JsonElement value = req.params.get(key);
                if (value != null && !value.isJsonNull()) user.add(key, value);
            }
            // the nickname was set by the user (the community asks for one until then)
            if (req.params.has("nickName")) user.addProperty("updatedNickName", 1);
            return null;
        });

        s.route("POST", "lock/user/code/reset", req -> {
            store.sendSms(req.user().get("mobile").getAsString());
            return null;
        });

        s.route("POST", "lock/user/password/reset", req -> {
            JsonObject user = req.user();
            if (!req.str("code").isEmpty()) {
                if (!store.checkSms(user.get("mobile").getAsString(), req.str("code")))
                    throw new StubServer.Refused(-1, "验证码错误");
            } else if (!user.get("password").getAsString().equals(req.need("password", "请输入旧密码"))) {
                throw new StubServer.Refused(-1, "旧密码错误");
            }
            String password = req.need("newPassword", "请输入新密码");
            if (password.length() < 6 || password.length() > 20) throw new StubServer.Refused(-1, "新密码长度错误");
            user.addProperty("password", password);
            return null;
        });

        s.route("POST", "lock/user/code/identityValid", req -> {
            store.sendSms(req.user().get("mobile").getAsString());
            return null;
        });

        s.route("POST", "lock/user/identityValid", req -> {
            JsonObject user = req.user();
            if (!store.checkSms(user.get("mobile").getAsString(), req.need("code", "请输入验证码")))
                throw new StubServer.Refused(-1, "验证码错误");
            identityValid.add(user.get("userId").getAsString());
            return null;
        });

        s.route("POST", "lock/user/change/mobile", req -> {
            JsonObject user = req.user();
            String userId = user.get("userId").getAsString();
            if (!identityValid.contains(userId)) throw new StubServer.Refused(-1, "请先验证原手机号");
            String mobile = req.need("mobile", "请输入手机号码");
            if (store.users.containsKey(mobile)) throw new StubServer.Refused(-1, "该手机号已注册");
            if (!store.checkSms(mobile, req.str("code"))) throw new StubServer.Refused(-1, "验证码错误");
            String old = user.get("mobile").getAsString();
            store.users.remove(old);
            user.addProperty("mobile", mobile);
            store.users.put(mobile, user);
            for (Map.Entry<String, String> e : store.tokens.entrySet()) if (old.equals(e.getValue())) e.setValue(mobile);
            for (Map.Entry<String, String> e : store.wechat.entrySet()) if (old.equals(e.getValue())) e.setValue(mobile);
            identityValid.remove(userId);
            return null;
        });

        s.route("POST", "lock/app/v1/untie/third", req -> {
            JsonObject user = req.user();
            String mobile = user.get("mobile").getAsString();
            if (!store.wechat.values().remove(mobile)) throw new StubServer.Refused(-1, "未绑定微信");
            user.addProperty("bindWX", 0);
            return null;
        });

        s.route("POST", "lock/app/v1/logout", req -> {
            store.logout(req.user());
            return null;
        });

        // the admin side's stand-in: the review of a user's real-name verification
        // ({mobile, realName, idCard, faceUrl, authd}: 0 verified, 2 under review)
        s.route("POST", "admin/user/realname", req -> {
            JsonObject user = store.users.get(req.need("mobile", "mobile"));
            if (user == null) throw new StubServer.Refused(-1, "该手机号未注册");
            int authd = req.num("authd", 0);
            user.addProperty("authd", authd);
            user.addProperty("realName", req.need("realName", "realName"));
            user.addProperty("idCard", req.need("idCard", "idCard"));
            user.addProperty("faceUrl", req.str("faceUrl"));
            user.addProperty("authdDate", authd == 0 ? String.valueOf(System.currentTimeMillis()) : "");
            return null;
        });
    }

    /** The picture at its path on this server (Store.picture), or -1 when there is none. */
    private static StubServer.Raw picture(Store store, String path) {
        byte[] file = store.picture(path);
        if (file == null) throw new StubServer.Refused(-1, "文件不存在");
        return new StubServer.Raw("application/octet-stream", file);
    }

    /** The bytes of the named part of a multipart/form-data body (the boundary is its first line). */
    static byte[] multipartFile(byte[] raw, String name) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) return null;
        String delimiter = "\r\n" + body.substring(0, eol);
        for (int at = 0; (at = body.indexOf(delimiter.substring(2), at)) >= 0; ) {
            int headersEnd = body.indexOf("\r\n\r\n", at);
            if (headersEnd < 0) return null;
            String headers = body.substring(at, headersEnd);
            int end = body.indexOf(delimiter, headersEnd);
            if (end < 0) return null;
            if (headers.contains("name=\"" + name + "\"")) {
                return body.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = end + 2;
        }
        return null;
    }
}

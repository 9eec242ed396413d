/*
 * stubs/server (see StubServer): accounts. SMS codes, register, log in by password, SMS code or
 * WeChat, bind a phone to a new WeChat account, refresh the token, find a lost password, and the
 * user's own information.
 */
package juu.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    /** SMS code types the app sends: 0 register, 1 find password, 2 change mobile, 4 log in, 5 bind WeChat. */
    private static final String REGISTER = "0", FIND = "1", CHANGE = "2";
    /** The answer to a WeChat login whose account is bound to no phone yet. */
    static final int WECHAT_UNBOUND = 3002;

    static void register(StubServer s) {
        final Store store = s.store;

        s.route("POST", "lock/user/code", req -> {
            String mobile = req.need("mobile", "请输入手机号码");
            String type = req.str("type");
            boolean known = store.users.containsKey(mobile);
            if ((REGISTER.equals(type) || CHANGE.equals(type)) && known) throw new StubServer.Refused(-1, "该手机号已注册");
            if (FIND.equals(type) && !known) throw new StubServer.Refused(-1, "该手机号未注册");
            store.sendSms(mobile);
            return null;
        });

        s.route("POST", "lock/app/v1/register", req -> {
            String mobile = req.need("mobile", "请输入手机号码");
            if (store.users.containsKey(mobile)) throw new StubServer.Refused(-1, "该手机号已注册");
            if (!store.checkSms(mobile, req.str("code"))) throw new StubServer.Refused(-1, "验证码错误");
            return token(store, store.newUser(mobile, req.need("password", "请输入登录密码")));
        });

        s.route("POST", "lock/app/v1/token", req -> {
            String mobile = req.need("mobile", "请输入手机号码");
            JsonObject user = store.users.get(mobile);
            if (!req.str("password").isEmpty()) {
                if (user == null || !user.get("password").getAsString().equals(req.str("password")))
                    throw new StubServer.Refused(-1, "用户名或密码错误");
            } else {
                if (!store.checkSms(mobile, req.need("code", "请输入验证码"))) throw new StubServer.Refused(-1, "验证码错误");
                // logging in by SMS code opens the account of a new phone
                if (user == null) user = store.newUser(mobile, null);
            }
            return token(store, user);
        });

        // a refresh leaves the older tokens working: requests already on their way (HomeActivity
        // refreshes while its tabs load the user's data) still count
        s.route("POST", "lock/app/v1/token/change", req ->
                java.util.Collections.singletonMap("token", store.login(req.user())));

        s.route("POST", "lock/app/v1/login/third", req -> {
            String mobile = store.wechat.get(wechatAccount(req.need("code", "微信授权失败")));
            if (mobile == null) throw new StubServer.Refused(WECHAT_UNBOUND, "请绑定手机号");
            return token(store, store.users.get(mobile));
        });

        s.route("POST", "lock/app/v1/bind/third", req -> {
            if (req.str("mobile").isEmpty() && req.token != null) {
                // a logged-in user binds WeChat from the settings
                JsonObject user = req.user();
                String account = wechatAccount(req.need("code", "微信授权失败"));
                String bound = store.wechat.get(account);
                if (bound != null && !bound.equals(user.get("mobile").getAsString()))
                    throw new StubServer.Refused(-1, "该微信已绑定其他账号");
                store.wechat.values().remove(user.get("mobile").getAsString());
                store.wechat.put(account, user.get("mobile").getAsString());
                user.addProperty("bindWX", 1);
                return java.util.Collections.singletonMap("token", store.login(user));
            }
            String mobile = req.need("mobile", "请输入手机号码");
            if (!store.checkSms(mobile, req.str("validCod"))) throw new StubServer.Refused(-1, "验证码错误");
            JsonObject user = store.users.get(mobile);
            if (user == null) user = store.newUser(mobile, null);
            store.wechat.values().remove(mobile);
            store.wechat.put(wechatAccount(req.need("code", "微信授权失败")), mobile);
            user.addProperty("bindWX", 1);
            return token(store, user);
        });

        s.route("POST", "lock/app/v1/password/find", req -> {
            String mobile = req.need("mobile", "请输入手机号码");
            JsonObject user = store.users.get(mobile);
            if (user == null) throw new StubServer.Refused(-1, "该手机号未注册");
            if (!store.checkSms(mobile, req.str("code"))) throw new StubServer.Refused(-1, "验证码错误");
            user.addProperty("password", req.need("newPassword", "请输入密码"));
            return token(store, user);
        });

        s.route("POST", "lock/user/info", req -> {
            JsonObject info = req.user().deepCopy();
            info.remove("password");
            return info;
        });
    }

    /**
     * The WeChat account behind an auth code. WeChat's own server would turn the one-time code
     * into the account's openid; here the code stands for the account itself.
     */
    private static String wechatAccount(String authCode) {
        return "wx:" + authCode;
    }

    private static Map<String, String> token(Store store, JsonObject user) {
        return java.util.Collections.singletonMap("token", store.login(user));
    }
}

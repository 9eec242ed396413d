/*
 * stubs/server's in-memory state (see StubServer): users by mobile, tokens, the SMS codes the
 * stand-in SMS gateway sent, WeChat accounts bound to users, and the seed data (seed.json) that
 * only an admin side would create. The seed's pictures are paths on this server ("seed/..."), which
 * has no files for them: it serves each as a placeholder, and they become its full addresses when
 * it starts.
 */
package juu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Store {
    private final SecureRandom random = new SecureRandom();
    /** users by mobile: the fields lock/user/info answers, plus "password" (never answered). */
    final Map<String, JsonObject> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat account (the auth code's account) → mobile of the user it is bound to. */
    final Map<String, String> wechat = new HashMap<>();
    /** Uploaded files by their stored path (lock/system/upload's suffix). */
    final Map<String, byte[]> files = new HashMap<>();
    final JsonObject seed;
    /** What the app posts, by collection: list("orders"), list("notes"), ... */
    private final Map<String, JsonArray> lists = new HashMap<>();
    private int nextUserId = 1000;
    private int nextId = 1;

    Store() {
        seed = new JsonObject();
        loadSeed("seed.json");
    }

    /** Adds a seed file beside this class (each area of the server may bring its own). */
    void loadSeed(String file) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                seed.add(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server: cannot read " + file, e);
        }
    }

    /** A seed list, e.g. seed("estates"). */
    JsonArray seed(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** Turns the seed's pictures, in the seed and in what was copied from it, into addresses under base. */
    void resolvePictures(String base) {
        resolvePictures(seed, base);
        for (JsonArray list : lists.values()) resolvePictures(list, base);
    }

    private static void resolvePictures(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isPicture(a.get(i))) a.set(i, new JsonPrimitive(base + a.get(i).getAsString()));
                else resolvePictures(a.get(i), base);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (isPicture(field.getValue())) field.setValue(new JsonPrimitive(base + field.getValue().getAsString()));
                else resolvePictures(field.getValue(), base);
            }
        }
    }

    private static boolean isPicture(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsString().startsWith("seed/");
    }

    /**
     * A picture at its path on this server: an uploaded file, or for a seed picture a placeholder,
     * one solid shape in a colour of its own; null when there is none.
     */
    byte[] picture(String path) {
        if (files.containsKey(path) || !path.startsWith("seed/")) return files.get(path);
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 256f, 0.5f, 0.85f));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A collection of what the app posts (created empty on first use). */
    JsonArray list(String name) {
        return lists.computeIfAbsent(name, k -> new JsonArray());
    }

    /** A new id for something the app creates, e.g. nextId("order"). */
    String nextId(String prefix) {
        return prefix + (nextId++);
    }

    JsonObject userByToken(String token) {
        String mobile = tokens.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    JsonObject newUser(String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(nextUserId++));
        user.addProperty("mobile", mobile);
        user.addProperty("nickName", "");
        user.addProperty("headImgUrl", "");
        user.addProperty("authd", 1); // not verified (UserModle: 0 verified, 2 under review)
        user.addProperty("bindWX", 0);
        // the real-name fields stay empty until a verification is approved
        user.addProperty("realName", "");
        user.addProperty("idCard", "");
        user.addProperty("faceUrl", "");
        user.addProperty("authdDate", "");
        user.addProperty("password", password == null ? "" : password);
        users.put(mobile, user);
        return user;
    }

    /**
     * A new token for the user. Older ones keep working (the app refreshes its token while its
     * other requests are still under way) until the user logs out.
     */
    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("mobile").getAsString());
        return token;
    }

    /** Every token of the user stops working. */
    void logout(JsonObject user) {
        tokens.values().removeIf(user.get("mobile").getAsString()::equals);
    }

    /** The stand-in SMS gateway: a 4-digit code for the phone, printed on the console. */
    String sendSms(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("[stubs/server SMS] to " + mobile + ": 验证码 " + code);
        return code;
    }

    /** The last code sent to the phone (what the user reads off the SMS). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks and uses up the phone's code. */
    boolean checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }
}

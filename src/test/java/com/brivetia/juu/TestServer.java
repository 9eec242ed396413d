package com.brivetia.juu;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.BindException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import juu.server.StubServer;

/**
 * The tests' stubs/server: one per test JVM, on the port the pom reserved (the app's juu.api.url
 * points at it). Robolectric may load this class once per sandbox, so a second start finds the
 * port taken and uses the running server.
 */
public final class TestServer {
    private static boolean started;

    private TestServer() {
    }

    public static synchronized void start() {
        if (started) return;
        try {
            new StubServer().start(Integer.getInteger("server.port"));
        } catch (BindException alreadyRunning) {
            // started from another sandbox of this JVM
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    private static final java.util.concurrent.atomic.AtomicInteger phones = new java.util.concurrent.atomic.AtomicInteger();

    /** A phone number no other test has used (the server keeps its users for the whole run). */
    public static String newPhone() {
        return String.format("138%04d%04d", (int) (System.nanoTime() % 10000), phones.incrementAndGet());
    }

    /**
     * A new user, registered with the server as RegisterActivity does (AccountTest drives that
     * screen), and logged in on the app: for the tests of screens behind the login.
     */
    public static String logIn() throws Exception {
        start();
        String phone = newPhone();
        post("lock/user/code", "{\"mobile\":\"" + phone + "\",\"type\":\"0\"}");
        com.google.gson.JsonObject answer = post("lock/app/v1/register",
                "{\"mobile\":\"" + phone + "\",\"code\":\"" + sms(phone) + "\",\"password\":\"secret\"}");
        com.brivetia.juu.MainApplication.getInstance().getUserModle()
                .setToken(answer.getAsJsonObject("body").get("token").getAsString());
        return phone;
    }

    /** Posts JSON to the server as the app does; answers the envelope. */
    public static com.google.gson.JsonObject post(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(System.getProperty("juu.api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        String token = com.brivetia.juu.MainApplication.getInstance().getUserModle().getToken();
        if (token != null) c.setRequestProperty("token", token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** What the server answers at the address (a picture, say), as the app fetches it. */
    public static byte[] get(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The SMS code the server's stand-in gateway last sent to the phone. */
    public static String sms(String mobile) throws Exception {
        URL url = new URL(System.getProperty("juu.api.url") + "sms/inbox?mobile=" + mobile);
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("body").getAsString();
        }
    }
}

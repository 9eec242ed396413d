/*
 * stubs/server (see StubServer): what the app asks for at its start. The dictionary, the house
 * address and subway lists, the app version check with its download, the estates to choose the
 * home estate from (nearest first when the app knows where it is), and the home tab's feed: the
 * banners and the chosen estate's news from home.json, the shop's flash-sale and recommended goods
 * (ShopApi), its activity and the community's recommended notes (CommunityApi), the user's parcels
 * waiting (OrderApi).
 */
package juu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class HomeApi {
    private HomeApi() {
    }

    /** How many flash-sale goods, daily picks and notes the home page gets (seckillMore: there are more). */
    static final int SECKILL_SHOWN = 2, RECOMMEND_SHOWN = 4, NOTES_SHOWN = 5;
    /** The shop's flash-sale goods (the shop's list marks them 秒). */
    static final int FLASH_SALE = 2;

    static void register(StubServer s) {
        final Store store = s.store;
        store.loadSeed("home.json");

        s.route("GET", "lock/system/dist", req -> store.seed.get("dict"));
        s.route("GET", "lock/house/res/address", req -> store.seed("address"));
        s.route("GET", "lock/house/res/subway", req -> store.seed("subway"));

        s.route("GET", "juu/app/version/check", req -> {
            JsonObject latest = store.seed.getAsJsonObject("appVersion");
            JsonObject answer = new JsonObject();
            boolean older = compareVersions(req.need("version", "缺少版本号"), latest.get("version").getAsString()) < 0;
            answer.addProperty("upgrade", older);
            if (older) {
                answer.addProperty("url", s.url() + "download/juu-" + latest.get("version").getAsString() + ".apk");
                answer.addProperty("content", latest.get("content").getAsString());
            }
            return answer;
        });
        final String version = store.seed.getAsJsonObject("appVersion").get("version").getAsString();
        // The download is a zip whose only entry is a text file of release notes. Android cannot
        // install it as an app, because a real APK needs at least a manifest, compiled code and a
        // signature.
        final byte[] apk = apk(version, store.seed.getAsJsonObject("appVersion").get("content").getAsString());
        s.route("GET", "download/juu-" + version + ".apk", req -> new StubServer.Raw("application/vnd.android.package-archive", apk));

        s.route("GET", "lock/system/banner", req -> {
            String type = req.need("type", "缺少轮播类型");
            List<JsonObject> banners = new ArrayList<>();
            for (JsonElement e : store.seed("homeBanners")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) banners.add(e.getAsJsonObject());
            }
            banners.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
            JsonArray answer = new JsonArray();
            for (JsonObject b : banners) {
                JsonObject item = new JsonObject();
                item.add("img", b.get("img"));
                item.add("site", b.get("site"));
                answer.add(item);
            }
            return answer;
        });

        s.route("GET", "juu/index/data", req -> {
            String estateId = req.str("estateId");
            if (!estateId.isEmpty() && !known(store, estateId)) throw new StubServer.Refused(-1, "小区不存在，请重新选择小区");
            JsonObject answer = new JsonObject();
            JsonArray news = new JsonArray();
            for (JsonElement e : store.seed("homeNews")) {
                String of = e.getAsJsonObject().get("estateId").getAsString();
                if (of.isEmpty() || of.equals(estateId)) news.add(e);
            }
            answer.add("topNews", news);

            // the shop's goods (ShopApi's, which juu/goods/info answers): its flash sales (saleBannerId
            // FLASH_SALE) not yet over, the soonest to end first, and its daily picks
            long now = System.currentTimeMillis();
            List<JsonObject> sales = new ArrayList<>();
            JsonArray seckill = new JsonArray(), recommend = new JsonArray();
            int recommends = 0;
            for (JsonElement e : store.seed("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("saleBannerId").getAsInt() == FLASH_SALE && g.get("saleEndDate").getAsLong() > now) sales.add(g);
                if (g.has("recommend") && g.get("recommend").getAsBoolean() && recommends++ < RECOMMEND_SHOWN) recommend.add(ShopApi.listed(g));
            }
            sales.sort(Comparator.comparingLong(g -> g.get("saleEndDate").getAsLong()));
            for (JsonObject g : sales.subList(0, Math.min(SECKILL_SHOWN, sales.size()))) seckill.add(ShopApi.listed(g));
            answer.add("seckill", seckill);
            answer.addProperty("seckillMore", sales.size() > SECKILL_SHOWN);
            answer.add("recommend", recommend);
            answer.addProperty("recommendMore", recommends > RECOMMEND_SHOWN);

            // the estate's first community activity (CommunityApi's, which juu/activity/info answers)
            for (JsonElement e : store.list("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (!estateId.equals(a.get("estateId").getAsString())) continue;
                JsonObject card = new JsonObject();
                for (String k : new String[]{"activityId", "cname", "logo", "activityTime", "enrollCost", "actStatus"}) card.add(k, a.get(k));
                answer.add("activity", card);
                break;
            }

            // the community's recommended notes (CommunityApi's, which juu/group/note/info answers)
            JsonObject user = req.token == null ? null : store.userByToken(req.token);
            JsonArray notes = new JsonArray();
            for (JsonElement n : CommunityApi.recommended(s, user)) if (notes.size() < NOTES_SHOWN) notes.add(n);
            answer.add("notes", notes);

            int parcels = 0;
            if (user != null) {
                // the user's parcels waiting in the lockers (OrderApi)
                String mobile = user.get("mobile").getAsString();
                for (JsonElement p : store.list("parcels")) {
                    JsonObject parcel = p.getAsJsonObject();
                    if (mobile.equals(parcel.get("mobile").getAsString())
                            && parcel.get("pickUpState").getAsInt() == OrderApi.IN_LOCKER) parcels++;
                }
            }
            answer.addProperty("expressNum", parcels);
            return answer;
        });

        s.route("POST", "lock/app/v1/init/estate", req -> {
            List<JsonObject> estates = new ArrayList<>();
            for (JsonElement e : store.seed("estates")) estates.add(e.getAsJsonObject().deepCopy());
            double lat = Double.parseDouble(req.str("lat").isEmpty() ? "0" : req.str("lat"));
            double lng = Double.parseDouble(req.str("lng").isEmpty() ? "0" : req.str("lng"));
            if (lat != 0 && lng != 0) {
                for (JsonObject e : estates) {
                    double km = distanceKm(lat, lng, e.get("lat").getAsDouble(), e.get("lng").getAsDouble());
                    e.addProperty("km", km);
                    e.addProperty("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                }
                estates.sort(Comparator.comparingDouble(e -> e.get("km").getAsDouble()));
            }
            List<JsonElement> answer = new ArrayList<>();
            for (JsonObject e : estates) {
                JsonObject item = new JsonObject();
                item.add("estateId", e.get("estateId"));
                item.add("estateName", e.get("estateName"));
                if (e.has("distance")) item.add("distance", e.get("distance"));
                answer.add(item);
            }
            return StubServer.page(req, answer);
        });
    }

    private static boolean known(Store store, String estateId) {
        for (JsonElement e : store.seed("estates")) {
            if (estateId.equals(e.getAsJsonObject().get("estateId").getAsString())) return true;
        }
        return false;
    }

    /** The stand-in install package of a version: a zip holding its release notes. */
    private static byte[] apk(String version, String content) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/release-notes.txt"));
            zip.write(("juu " + version + "\n" + content + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Compares dotted version names number by number ("1.0.9" < "1.0.10"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Great-circle distance. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

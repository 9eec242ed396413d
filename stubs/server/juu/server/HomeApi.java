/*
 * stubs/server (see StubServer): what the app asks for at its start. The dictionary, the house
 * address and subway lists, the app version check with its download, and the estates to choose the
 * home estate from, nearest first when the app knows where it is.
 */
package juu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        final Store store = s.store;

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

/*
 * stubs/server (see StubServer): real-name verification (its pictures come through ProfileApi's upload).
 * Check the name and ID number (lock/user/v2/auth/check/idcard), store an uploaded picture
 * (lock/system/upload), the liveness and face comparison of the face picture against the ID
 * number's holder (lock/user/checkLive), and the verification itself (lock/user/v2/auth): by face
 * (authd 0, verified) or with certificate photos for manual review (authFlag, authd 2).
 *
 * The identity provider that compares a face with the ID holder's photo on file cannot be had:
 * its stand-in accepts a face unless the ID number is on its list of holders whose photo does not
 * match the person in front of the camera; admin/realname/faceMismatch puts an ID number there
 * (the provider's side, for tests). ID numbers that another account added as its sub-account
 * (what only an admin side creates) come from realname.json.
 */
package juu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mellavan.opencvdemo.IdCardUtil;

import java.util.HashSet;
import java.util.Set;

final class RealNameApi {
    private RealNameApi() {
    }

    /** check/idcard answers: name does not fit, ID taken, ID is a sub-account, ID malformed. */
    static final int WRONG_INFO = 501, TAKEN = 503, SUB_ACCOUNT = 504, BAD_ID = 505;
    /** authd values (UserModle): 0 verified, 1 not verified, 2 under manual review. */
    static final int VERIFIED = 0, REVIEWING = 2;

    static void register(StubServer s) {
        final Store store = s.store;
        store.loadSeed("realname.json");
        final Set<String> faceMismatch = new HashSet<>();

        s.route("POST", "admin/realname/faceMismatch", req -> {
            faceMismatch.add(req.need("idCard", "idCard"));
            return null;
        });

        s.route("POST", "lock/user/v2/auth/check/idcard", req -> {
            JsonObject user = req.user();
            String name = req.need("realName", "请输入您的姓名");
            String idCard = req.need("idCard", "请输入您的身份证号");
            int certType = req.num("certType", 1);
            if (certType == 1 ? new IdCardUtil(idCard).isCorrect() != IdCardUtil.CORRECT
                    : !idCard.matches("[A-Za-z0-9]{5,20}")) {
                throw new StubServer.Refused(BAD_ID, "身份证号格式不正确");
            }
            if (!name.matches(certType == 1 ? "[\\u4e00-\\u9fa5·]{2,20}" : "[\\u4e00-\\u9fa5·A-Za-z ]{2,40}")) {
                throw new StubServer.Refused(WRONG_INFO, "实名信息有误");
            }
            checkNotTaken(store, user, idCard);
            if (subAccountOwner(store, idCard) != null && !"true".equals(req.str("mergeFlag"))) {
                throw new StubServer.Refused(SUB_ACCOUNT, "该实名信息已被添加为子账户");
            }
            JsonObject check = new JsonObject();
            check.addProperty("userId", user.get("userId").getAsString());
            check.addProperty("realName", name);
            check.addProperty("idCard", idCard.toUpperCase());
            store.list("idcardChecks").add(check);
            return null;
        });

        s.route("POST", "lock/user/checkLive", req -> {
            JsonObject user = req.user();
            String idCard = req.need("idCard", "请输入您的身份证号").toUpperCase();
            String faceSuffix = req.need("faceSuffix", "请上传人脸照片");
            if (find(store, "idcardChecks", user, "idCard", idCard) == null) {
                throw new StubServer.Refused(-1, "请先校验实名信息");
            }
            if (find(store, "uploads", user, "suffix", faceSuffix) == null) {
                throw new StubServer.Refused(-1, "人脸照片不存在");
            }
            boolean success = !faceMismatch.contains(idCard);
            JsonObject check = new JsonObject();
            check.addProperty("userId", user.get("userId").getAsString());
            check.addProperty("idCard", idCard);
            check.addProperty("faceSuffix", faceSuffix);
            check.addProperty("success", success);
            store.list("liveChecks").add(check);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", success);
            answer.addProperty("msg", success ? "人脸比对通过" : "人脸与身份证照片不一致");
            return answer;
        });

        s.route("POST", "lock/user/v2/auth", req -> {
            JsonObject user = req.user();
            String idCard = req.need("idCard", "请输入您的身份证号").toUpperCase();
            String name = req.need("realName", "请输入您的姓名");
            boolean manual = "true".equals(req.str("authFlag"));
            checkNotTaken(store, user, idCard);
            if (find(store, "idcardChecks", user, "idCard", idCard) == null) {
                throw new StubServer.Refused(-1, "请先校验实名信息");
            }
            if (manual) {
                // certificate photos for a person: ID front and back, or the other document's photo
                if (find(store, "uploads", user, "suffix", req.str("certSuffix")) == null) {
                    throw new StubServer.Refused(-1, "请上传证件照");
                }
                if (!req.str("certBackSuffix").isEmpty()
                        && find(store, "uploads", user, "suffix", req.str("certBackSuffix")) == null) {
                    throw new StubServer.Refused(-1, "请上传身份证反面照片");
                }
            }
            // by face: a passed comparison of this face; the other documents' path has one too
            boolean faceChecked = false;
            for (JsonElement e : store.list("liveChecks")) {
                JsonObject c = e.getAsJsonObject();
                faceChecked |= c.get("userId").getAsString().equals(user.get("userId").getAsString())
                        && c.get("idCard").getAsString().equals(idCard)
                        && c.get("faceSuffix").getAsString().equals(req.str("faceSuffix"))
                        && c.get("success").getAsBoolean();
            }
            if (!manual && !faceChecked) throw new StubServer.Refused(-1, "人脸验证未通过");
            if ("true".equals(req.str("mergeFlag"))) {
                JsonObject sub = subAccountOwner(store, idCard);
                if (sub != null) store.seed("subAccounts").remove(sub);
            }
            for (String key : new String[]{"faceUrl", "education", "marriage", "career"}) {
                user.addProperty(key, req.str(key));
            }
            user.addProperty("realName", name);
            user.addProperty("idCard", idCard);
            user.addProperty("communistParty", req.num("communistParty", 0));
            user.addProperty("certType", req.num("certType", 1));
            if (!req.str("sex").isEmpty()) user.addProperty("sex", req.num("sex", 1));
            user.addProperty("authd", manual ? REVIEWING : VERIFIED);
            user.addProperty("authdDate", String.valueOf(System.currentTimeMillis()));
            if (manual) {
                JsonObject review = req.params.deepCopy();
                review.addProperty("userId", user.get("userId").getAsString());
                store.list("manualReviews").add(review);
            }
            return null;
        });
    }

    /** 503 when another user is verified (or under review) with this ID number. */
    private static void checkNotTaken(Store store, JsonObject user, String idCard) {
        for (JsonObject other : store.users.values()) {
            if (other != user && other.has("idCard") && other.get("idCard").getAsString().equalsIgnoreCase(idCard)
                    && other.get("authd").getAsInt() != 1) {
                throw new StubServer.Refused(TAKEN, "您的实名信息已被其他用户使用");
            }
        }
    }

    private static JsonObject subAccountOwner(Store store, String idCard) {
        for (JsonElement e : store.seed("subAccounts")) {
            if (e.getAsJsonObject().get("idCard").getAsString().equalsIgnoreCase(idCard)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's entry of a collection whose key has the value, or null. */
    private static JsonObject find(Store store, String list, JsonObject user, String key, String value) {
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(user.get("userId").getAsString())
                    && o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }
}

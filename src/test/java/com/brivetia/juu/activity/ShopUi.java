package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** What the shop, order and parcel tests share: list taps, dialogs, the estate and the payment services. */
final class ShopUi {
    private ShopUi() {
    }

    /**
     * The home estate the user chose before (the launcher's estate picker stores it): the
     * shop, addresses and pickup points are the estate's.
     */
    static void homeEstate(String estateId, String estateName) {
        com.brivetia.juu.util.SPUtils.put("home_estateId", estateId);
        com.brivetia.juu.util.SPUtils.put("home_estateName", estateName);
    }

    /**
     * Hands a finished screen's result to the screen that asked for it with requestCode, as
     * Android does. (Robolectric files requests by intent without extras, so with two
     * SingleShowActivity screens open for a result, Ui.returnResult cannot tell them apart.)
     */
    static void resultTo(android.app.Activity caller, int requestCode, android.app.Activity finished) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, caller, "dispatchActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, null),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, shadowOf(finished).getResultCode()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(finished).getResultIntent()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "ACTIVITY_RESULT"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the requests still running finish and reach their screens, then logs out: an answer
     * arriving after the log-out would be a "login expired" for the next test's user.
     */
    static void logOut() {
        settle();
        com.brivetia.juu.MainApplication.getInstance().getUserModle().clear();
    }

    /** A new user logged in, once the answers to earlier screens' requests have arrived. */
    static String logIn() throws Exception {
        settle();
        String phone = TestServer.logIn();
        // the token was just issued: HomeActivity's 24-hour token refresh is not due (the refresh
        // would end the old token while the launcher's other requests still carry it)
        com.brivetia.juu.util.SPUtils.put("old_time", System.currentTimeMillis());
        // what an earlier test's late answers opened (e.g. a login screen for a logged-out user) is not this test's
        android.app.Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return phone;
    }

    /** Waits for a state the app reaches after a delayed step, letting the app's clock run meanwhile. */
    static void waitLater(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            later(100);
            return condition.getAsBoolean();
        });
    }

    private static void settle() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.brivetia.juu.util.api.ApiClient.retrofit().callFactory()).dispatcher();
        waitFor("requests", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
    }

    /** Lets the app's delayed steps run (a refresh posted for later). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Waits until the list shows at least n rows. */
    static RecyclerView rows(View screen, int listId, int n) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(n + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            return list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= n
                    && list.getChildCount() >= n;
        });
        return list;
    }

    /** Taps a row's child view as a finger would (the row reports child clicks from touches). */
    static void tap(RecyclerView list, int row, int childId) {
        View item = list.getChildAt(row);
        View child = item.getId() == childId ? item : item.findViewById(childId);
        assertNotNull("no view " + list.getResources().getResourceEntryName(childId), child);
        com.brivetia.juu.Ui.tapOn(list, child);
    }

    /** Clicks a view of the dialog in front. */
    static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Confirms the app's own alert dialog (DialogNewUtil) and checks its message. */
    static void confirm(String message) {
        waitFor("dialog \"" + message + "\"", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && message.equals(dialogText(R.id.message)));
        inDialog(R.id.positiveButton);
    }

    /** The payment service tells the server the order is paid (its asynchronous notify). */
    static void paymentServicePays(String orderNo) throws Exception {
        JsonObject answer = TestServer.post("admin/pay/notify", "{\"orderNo\":\"" + orderNo + "\"}");
        if (answer.get("code").getAsInt() != 1) throw new AssertionError(answer);
    }

    /** WeChat is installed, with what its manifest tells the SDK: its open-SDK level and its pay entry. */
    static void installWeChat() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat, after the user paid in it, opens the app's WXPayEntryActivity with its answer. */
    static void weChatPaid(String prepayId, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        AccountTest.weChatOpens(WXPayEntryActivity.class, resp);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Alipay's cashier, test side: the user pays the order string's order, Alipay notifies the
     * server and answers the app "9000". Only tests use it (the stand-in itself answers unpaid).
     */
    @Implements(com.alipay.sdk.app.PayTask.class)
    public static class AlipayPays {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) throws Exception {
            String key = "\"out_trade_no\":\"";
            int at = orderInfo.indexOf(key) + key.length();
            paymentServicePays(orderInfo.substring(at, orderInfo.indexOf('"', at)));
            Map<String, String> result = new java.util.HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
            return result;
        }
    }
}

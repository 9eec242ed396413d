/*
 * Walks the rental flow against TestServer, starting from the launcher's 租房 entry. It covers the
 * house list and its filter panels, search, a house's detail, favourites, and booking a viewing
 * with a deposit paid by WeChat or by Alipay. Helpers count houses from the BaseQuickAdapter data,
 * pump the main looper so delayed panels can open, and wait for each filter reload to settle at an
 * expected count. Ui.next follows the screen an activity starts. The logged-in user is cleared
 * from MainApplication after every test. Payment answers come from ShopUi.weChatPaid and from
 * PaidAlipay, a Robolectric shadow that replaces PayTask.payV2.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Browse rental houses with filters, search, a house's detail, favourites, book a viewing. */
@RunWith(RobolectricTestRunner.class)
public class HousesTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Clears the user held by MainApplication after each test, so guest behaviour, such as
        // top_coll opening login, can be checked by any test.
        MainApplication.getInstance().getUserModle().clear();
    }

    /** From the launcher: the home tab's 租房 opens the house list, once the start dictionaries are in. */
    static LookHouseActivity openHouses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainApplication app = MainApplication.getInstance();
        // The house screens read the dictionary group and the add and sub lists from
        // MainApplication. The test therefore waits for the launcher's start requests to fill them
        // before tapping 租房.
        waitFor("dictionaries", () -> app.getDictGroupModle() != null && app.getListAdd() != null && app.getListSub() != null);
        click(home, R.id.home_rentlist);
        LookHouseActivity look = next(home, LookHouseActivity.class).get();
        waitFor("houses", () -> houses(look) > 0);
        return look;
    }

    static int houses(Activity a) {
        // Counts the adapter's data, not its items, so the footer row is left out; a page of 12
        // houses has 13 items.
        return adapter(a, R.id.one_recycler).getData().size();
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** Frames and delayed taps (the filter buttons open their panel 300 ms later). */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the row at the adapter position, as laid out on the screen. */
    static void clickRow(Activity a, int recyclerId, int position) {
        // Idling 50 ms lets a pending layout pass run. findViewByPosition only finds rows that are
        // laid out and returns null otherwise, which the assertion reports by the list's resource
        // name.
        idle(50);
        View root = a.getWindow().getDecorView();
        RecyclerView rv = root.findViewById(recyclerId);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position + " in " + root.getResources().getResourceEntryName(recyclerId), row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A filter button, then its panel. */
    static void openPanel(Activity a, int button) {
        click(a, button);
        // The panel opens 300 ms after the tap, so 350 ms of looper time covers that delay.
        idle(350);
    }

    /** A filter change, and the list it reloads. */
    static void reload(Activity a, Runnable action, int expected) {
        action.run();
        // For an expected count of 0, a size of 0 alone could match before the reload has
        // finished. The empty view being visible confirms the new answer has been applied.
        waitFor(expected + " houses", () -> houses(a) == expected
                && (expected > 0 || adapter(a, R.id.one_recycler).getEmptyView().getVisibility() == View.VISIBLE));
    }

    static String firstHouse(Activity a) {
        // The cast is needed because the adapter is wildcard-typed; the first row's house id shows
        // the current sort order.
        return ((LookHouseModle) adapter(a, R.id.one_recycler).getData().get(0)).getHouseResId();
    }

    @Test
    public void browseHousesWithFilters() {
        LookHouseActivity look = openHouses();
        assertEquals(12, houses(look));
        // the last page ends in the footer
        RecyclerView list = look.findViewById(R.id.one_recycler);
        // A view holder is built for item 12's view type, so the footer text can be read without
        // scrolling to it.
        assertEquals(13, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder footer = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(12));
        assertEquals("暂无更多房源信息", ((TextView) footer.itemView).getText().toString());

        openPanel(look, R.id.switch_type);
        assertEquals(View.VISIBLE, look.findViewById(R.id.type_group).getVisibility());
        // Choosing 整租 halves the list from 12 houses to 6.
        reload(look, () -> click(look, R.id.type_group_tv1), 6);
        assertEquals("整租", text(look, R.id.switch_type_tv));

        // 位置: 区域 南山区, then the estate 桃源村 (each list has a 不限 row first)
        openPanel(look, R.id.switch_position);
        // Row 1 is the first district after the 不限 row. Choosing it reveals the estate list, where
        // row 2 is 桃源村, and that leaves 2 houses.
        clickRow(look, R.id.position_recyclerview1, 1);
        assertEquals(View.VISIBLE, look.findViewById(R.id.position_recyclerview2).getVisibility());
        reload(look, () -> clickRow(look, R.id.position_recyclerview2, 2), 2);
        assertEquals("桃源村", text(look, R.id.switch_position_tv));

        // 筛选: 两室 leaves one house; 一室 none, and the empty view shows
        openPanel(look, R.id.switch_screen);
        clickRow(look, R.id.apar_recyclerview, 1);
        reload(look, () -> click(look, R.id.screen_submit), 1);
        assertEquals("两室", text(look, R.id.switch_screen_tv));
        openPanel(look, R.id.switch_screen);
        // This second pass taps row 1 and then row 0 before submitting, and it ends with no house.
        clickRow(look, R.id.apar_recyclerview, 1);
        clickRow(look, R.id.apar_recyclerview, 0);
        reload(look, () -> click(look, R.id.screen_submit), 0);
        assertEquals(View.VISIBLE, adapter(look, R.id.one_recycler).getEmptyView().getVisibility());

        // 重置, then sort by rent, highest first
        openPanel(look, R.id.switch_screen);
        // 重置 clears only the 筛选 choices, so the type and position filters still give 2 houses.
        reload(look, () -> click(look, R.id.screen_refuse), 2);
        openPanel(look, R.id.switch_sort);
        // The first house is h5 before sorting and becomes h7 after sort_group_tv2.
        assertEquals("h5", firstHouse(look));
        click(look, R.id.sort_group_tv2);
        waitFor("cheapest first", () -> "h7".equals(firstHouse(look)));
        clickRow(look, R.id.one_recycler, 0);
        LookHouseDetailActivity detail = next(look, LookHouseDetailActivity.class).get();
        waitFor("detail", () -> "桃源村8栋1单元601".equals(text(detail, R.id.detail_add)));

        // the rent types above the list open the result list with the type set
        click(look, R.id.top_type_tv2);
        // The 合租 entry above the list opens the result screen with that type preset, showing 6
        // houses.
        LookHouseResultActivity shared = next(look, LookHouseResultActivity.class).get();
        waitFor("shared houses", () -> houses(shared) == 6);
        assertEquals("合租", text(shared, R.id.switch_type_tv));
    }

    @Test
    public void housesOpenWithoutTheDictionary() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainApplication app = MainApplication.getInstance();
        waitFor("dictionaries", () -> app.getDictGroupModle() != null);
        // as on a first start whose dictionary request failed
        app.setDictGroupModle(null);
        click(home, R.id.home_rentlist);
        LookHouseActivity look = next(home, LookHouseActivity.class).get();
        waitFor("houses", () -> houses(look) == 12);
        // Without the dictionary, the detail line ends after the room layout; with it, the line
        // also reads 押一付三.
        assertEquals("（2室1厅1卫）", text(openFirstHouse(look), R.id.detail_detail));
        click(look, R.id.top_type_tv2);
        LookHouseResultActivity shared = next(look, LookHouseResultActivity.class).get();
        waitFor("shared houses", () -> houses(shared) == 6);
    }

    @Test
    public void nearbySharedHousesFromAKnownLocation() {
        LookHouseActivity look = openHouses();
        // the location (桃源村) is known when the result list opens
        MainApplication.getInstance().setLatitude(22.5575);
        MainApplication.getInstance().setLongitude(113.9530);
        click(look, R.id.top_type_tv2);
        LookHouseResultActivity shared = next(look, LookHouseResultActivity.class).get();
        waitFor("shared houses", () -> houses(shared) == 6);
        openPanel(shared, R.id.switch_position);
        click(shared, R.id.all_area);
        reload(shared, () -> clickRow(shared, R.id.position_recyclerview1, 1), 2);
    }

    @Test
    public void searchHousesByEstate() {
        LookHouseActivity look = openHouses();
        click(look, R.id.search_c);
        LookHouseSearchActivity search = next(look, LookHouseSearchActivity.class).get();
        // An empty query and an unknown estate each stop with their own toast; 景田 gives one hit.
        click(search, R.id.search_submit);
        waitForToast("请输入小区名称或关键字");
        type(search, R.id.search_edit, "不存在的小区");
        click(search, R.id.search_submit);
        waitForToast("暂无相关房源");

        type(search, R.id.search_edit, "景田");
        click(search, R.id.search_submit);
        waitFor("hits", () -> adapter(search, R.id.recyclerview).getData().size() == 1);
        clickRow(search, R.id.recyclerview, 0);
        assertEquals("4套", text(search, R.id.item_num));
        LookHouseResultActivity result = next(search, LookHouseResultActivity.class).get();
        // Tapping the hit finishes the search screen and opens the result list titled with the
        // estate, showing its 4 houses.
        assertTrue(search.isFinishing());
        assertEquals("景田小区", text(result, R.id.seach_title));
        waitFor("the estate's houses", () -> houses(result) == 4);
    }

    /** Opens the house h1 (海岸花园1栋2单元801, three reviews) from the list. */
    static LookHouseDetailActivity openFirstHouse(LookHouseActivity look) {
        clickRow(look, R.id.one_recycler, 0);
        LookHouseDetailActivity detail = next(look, LookHouseDetailActivity.class).get();
        waitFor("detail", () -> "海岸花园1栋2单元801".equals(text(detail, R.id.detail_add)));
        return detail;
    }

    @Test
    public void viewAHouseWithReviewsNearbyHousesAndMap() {
        LookHouseDetailActivity detail = openFirstHouse(openHouses());
        assertEquals("4200", text(detail, R.id.detail_price));
        assertEquals("（2室1厅1卫）押一付三", text(detail, R.id.detail_detail));
        waitFor("reviews", () -> detail.findViewById(R.id.eval_yes).getVisibility() == View.VISIBLE);
        // The title counts 3 reviews, but the detail lists only 2; MoreEvalActivity shows all 3.
        assertEquals("看房平均（3）", text(detail, R.id.eval_title));
        assertEquals(2, adapter(detail, R.id.eval_recyclerview).getData().size());
        waitFor("nearby", () -> detail.findViewById(R.id.yes_house).getVisibility() == View.VISIBLE);
        assertEquals(3, adapter(detail, R.id.house_recycler).getData().size());

        click(detail, R.id.detail_price_show);
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("押1付3", ((TextView) price.findViewById(R.id.dialog_pay_type)).getText().toString());
        // 16800元 is the 4200 rent times 4, which matches 押1付3: one month's deposit plus three
        // months' rent.
        assertEquals("16800元", ((TextView) price.findViewById(R.id.dialog_pay_one)).getText().toString());
        price.dismiss();

        click(detail, R.id.page_share);
        // No WeChat package is installed here, so sharing to WeChat ends in the install toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_weixin).performClick();
        waitForToast("请安装最新版微信客户端！");

        click(detail, R.id.eval_go);
        MoreEvalActivity more = next(detail, MoreEvalActivity.class).get();
        waitFor("all reviews", () -> adapter(more, R.id.recyclerview).getData().size() == 3);
        click(detail, R.id.go_map_view);
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map Intent carries the house's latitude under lat, compared within 1e-9.
        assertEquals(22.5309, map.getDoubleExtra("lat", 0), 1e-9);

        clickRow(detail, R.id.house_recycler, 0);
        next(detail, LookHouseDetailActivity.class);
        // Opening a nearby house starts a new detail screen and finishes the current one.
        assertTrue(detail.isFinishing());

        LookHouseDetailActivity unknown = Robolectric.buildActivity(LookHouseDetailActivity.class,
                new Intent().putExtra("houseResId", "nope")).setup().get();
        waitForToast("房源不存在");
        assertEquals("预约看房", text(unknown, R.id.detail_submit));
    }

    @Test
    public void collectHousesAndListTheFavourites() throws Exception {
        LookHouseActivity look = openHouses();
        click(look, R.id.top_coll);
        Intent login = shadowOf(look).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A guest's favourites tap opens login, with from set to LookhouseActivity.
        assertEquals("LookhouseActivity", login.getStringExtra("from"));

        TestServer.logIn();
        LookHouseDetailActivity detail = openFirstHouse(look);
        click(detail, R.id.page_coll);
        waitForToast("成功收藏本房源信息。");
        click(detail, R.id.page_coll);
        waitForToast("已取消收藏本房源信息。");
        // The third tap collects the house again after it was uncollected, so exactly one
        // favourite remains for the list.
        click(detail, R.id.page_coll);
        waitForToast("成功收藏本房源信息。");

        click(look, R.id.top_coll);
        LockHouseCollectionActivity coll = next(look, LockHouseCollectionActivity.class).get();
        waitFor("favourites", () -> adapter(coll, R.id.recyclerview).getData().size() == 1);
        // page_right enters delete mode. Deleting with nothing selected toasts; after row 0 is
        // selected, the confirm dialog removes it.
        click(coll, R.id.page_right);
        click(coll, R.id.delete_submit);
        waitForToast("请选择要删除的房源");
        clickRow(coll, R.id.recyclerview, 0);
        click(coll, R.id.delete_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitForToast("已取消收藏");
        waitFor("no favourites", () -> adapter(coll, R.id.recyclerview).getData().isEmpty());
    }

    /** From a house's 预约看房 to the booking screen, with the booking's deposit set by the admin side. */
    static HouseAppointActivity openBooking(int cautionMoney) throws Exception {
        LookHouseActivity look = openHouses();
        // logged in while the app runs (a login before the launcher starts races its token refresh)
        String phone = TestServer.logIn();
        // The admin call sets this phone's deposit. 2000 shows later as 20 in fillAndPay, so the
        // amount is in hundredths. A deposit of 0 gives the booking without payment that
        // bookAViewing runs.
        TestServer.post("admin/appoint/caution", "{\"mobile\":\"" + phone + "\",\"cautionMoney\":" + cautionMoney + "}");
        LookHouseDetailActivity detail = openFirstHouse(look);
        click(detail, R.id.detail_submit);
        HouseAppointActivity appoint = next(detail, HouseAppointActivity.class).get();
        // The booking screen is ready once it has prefilled the logged-in phone.
        waitFor("prepare", () -> phone.equals(text(appoint, R.id.appoint_phone)));
        return appoint;
    }

    /** Picks tomorrow's 10:00-11:00 in the time picker. */
    static void pickTomorrow(HouseAppointActivity appoint) {
        click(appoint, R.id.appoint_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((android.widget.NumberPicker) picker.findViewById(R.id.picker_slot)).setValue(2);
        picker.findViewById(R.id.picker_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookAViewing() throws Exception {
        HouseAppointActivity appoint = openBooking(0);
        // appoint_zhu1 is visible with a deposit of 0.
        assertEquals(View.VISIBLE, appoint.findViewById(R.id.appoint_zhu1).getVisibility());
        click(appoint, R.id.appoint_sub);
        // Submitting checks the name, then the time, then the agreement, each with its own toast.
        waitForToast("请输入看房人姓名");
        type(appoint, R.id.appoint_name, "李雷");
        click(appoint, R.id.appoint_sub);
        waitForToast("请选择看房时间");
        pickTomorrow(appoint);
        assertTrue(text(appoint, R.id.appoint_time).endsWith(" 10:00-11:00"));
        click(appoint, R.id.appoint_sub);
        waitForToast("请同意平台看房预约服务协议");
        click(appoint, R.id.appoint_reduce);
        // After appoint_reduce the count reads 1; appoint_plus then raises it before submitting.
        assertEquals("1", text(appoint, R.id.appoint_number));
        click(appoint, R.id.appoint_plus);
        click(appoint, R.id.appoint_select);
        click(appoint, R.id.appoint_sub);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要预约吗？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.positiveButton).performClick();
        waitForToast("预约成功");
        // Success opens SingleShowActivity with pageType 5 and sets RESULT_OK on the booking
        // screen.
        assertEquals(5, next(appoint, SingleShowActivity.class).get().getIntent().getIntExtra("pageType", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(appoint).getResultCode());

        // the house now shows as booked
        LookHouseDetailActivity again = Robolectric.buildActivity(LookHouseDetailActivity.class,
                new Intent().putExtra("houseResId", "h1")).setup().get();
        // A fresh detail screen for h1 now reads 已预约看房.
        waitFor("booked", () -> "已预约看房".equals(text(again, R.id.detail_submit)));
    }

    static void fillAndPay(HouseAppointActivity appoint, boolean weChat) {
        assertEquals("20", text(appoint, R.id.appoint_baoz_tv));
        type(appoint, R.id.appoint_name, "韩梅梅");
        pickTomorrow(appoint);
        click(appoint, R.id.appoint_select);
        pay(appoint, weChat);
    }

    static void pay(HouseAppointActivity appoint, boolean weChat) {
        click(appoint, R.id.appoint_sub);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("支付20元看房保证金", ((TextView) pay.findViewById(R.id.tv_need_cost)).getText().toString());
        // WeChat is the choice unless zhifubao_group is tapped; share_dialog_diss then starts the
        // payment.
        if (!weChat) pay.findViewById(R.id.zhifubao_group).performClick();
        pay.findViewById(R.id.share_dialog_diss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payTheDepositByWeChat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes WeChat count as installed, so the
        // WeChat path is taken.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        HouseAppointActivity appoint = openBooking(2000);
        fillAndPay(appoint, true);
        // WeChat answers: the user cancelled; the order is cancelled and the house can be booked again
        waitFor("order", () -> orderNo(appoint) != null);
        ShopUi.weChatPaid("wx-prepay", -2);
        waitForToast("支付失败");
        assertFalse(appoint.isFinishing());
        waitFor("cancelled", () -> !booked("h1"));

        // The retry reuses the filled form and only submits and pays again.
        pay(appoint, true);
        ShopUi.weChatPaid("wx-prepay", 0);
        waitForToast("支付成功");
        next(appoint, SingleShowActivity.class);
        assertTrue(appoint.isFinishing());
    }

    @Test
    public void theAlipayStandInAnswersUnpaid() throws Exception {
        HouseAppointActivity appoint = openBooking(2000);
        // Without the PaidAlipay shadow, the Alipay answer is unpaid: the payment fails, the order
        // is cancelled and the screen stays open.
        fillAndPay(appoint, false);
        waitForToast("支付失败");
        waitFor("order", () -> orderNo(appoint) != null);
        waitFor("cancelled", () -> !booked("h1"));
        assertFalse(appoint.isFinishing());
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void payTheDepositByAlipay() throws Exception {
        HouseAppointActivity appoint = openBooking(2000);
        fillAndPay(appoint, false);
        waitForToast("支付成功");
        next(appoint, SingleShowActivity.class);
        assertTrue(PaidAlipay.orderInfo.contains("out_trade_no"));
    }

    /** The test's Alipay: the user pays. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Kept static so the test can read the last order string the app passed to payV2.
         */
        static String orderInfo;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            PaidAlipay.orderInfo = orderInfo;
            Map<String, String> result = new HashMap<>();
            // The status values returned here lead the app to report 支付成功.
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
            result.put("memo", "");
            return result;
        }
    }

    static String orderNo(HouseAppointActivity appoint) {
        try {
            // Reads the private orderNo field by reflection; it stays null until the order is
            // placed.
            java.lang.reflect.Field f = HouseAppointActivity.class.getDeclaredField("orderNo");
            f.setAccessible(true);
            return (String) f.get(appoint);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the house shows as booked by the user (isAppoint, as the house list answers it). */
    static boolean booked(String houseResId) {
        try {
            // Asks for page 1 with 30 houses and reads isAppoint, where 1 means booked. A house
            // missing from that page fails the assertion.
            JsonObject answer = TestServer.post("lock/house/res/list", "{\"page\":1,\"size\":30}");
            for (com.google.gson.JsonElement h : answer.getAsJsonArray("body")) {
                JsonObject house = h.getAsJsonObject();
                if (houseResId.equals(house.get("houseResId").getAsString())) return house.get("isAppoint").getAsInt() == 1;
            }
            throw new AssertionError("no house " + houseResId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

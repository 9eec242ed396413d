package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static com.brivetia.juu.activity.ShopUi.confirm;
import static com.brivetia.juu.activity.ShopUi.inDialog;
import static com.brivetia.juu.activity.ShopUi.rows;
import static com.brivetia.juu.activity.ShopUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop's goods, a goods detail with its quantity panel, ordering and paying, delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Every test in the class uses the same running server.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Waiting for running requests before clearing the user keeps a late answer from reaching
        // the next test's user.
        ShopUi.logOut();
    }

    /** From the launcher's 每日推荐 to a goods detail, through the shop's goods list. */
    static JuCarefullyDetailActivity openGoods(HomeActivity home, int tab, int row) {
        // Works from any launcher screen, so one test can open several goods in turn.
        click(home, R.id.everyday_group);
        JuCarefullyChosenActivity shop = next(home, JuCarefullyChosenActivity.class).get();
        LinearLayout tabs = shop.findViewById(R.id.tab_group);
        // The goods types come from the server, which here serves exactly two, the first being the
        // food and drink type.
        waitFor("goods types", () -> tabs.getChildCount() == 2);
        assertEquals("食品饮料", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(tab).performClick();
        // Takes the pager child at the tab's index and waits for row + 1 rows, so the wanted row
        // is laid out; e.g. row 1 needs two rows.
        RecyclerView goods = rows(((androidx.viewpager.widget.ViewPager) shop.findViewById(R.id.viewpager))
                .getChildAt(tab), R.id.recyclerview, row + 1);
        tap(goods, row, R.id.item_group);
        JuCarefullyDetailActivity detail = next(shop, JuCarefullyDetailActivity.class).get();
        // The detail fills its name from a request, so an empty name means the answer has not
        // arrived yet.
        waitFor("goods detail", () -> !text(detail, R.id.goodedetail_name).isEmpty());
        return detail;
    }

    @Test
    @Config(shadows = ShopUi.AlipayPays.class, instrumentedPackages = "com.alipay.sdk.app")
    public void buyTwoWithACouponForPickupAndPayByAlipay() throws Exception {
        ShopUi.logIn();
        ShopUi.homeEstate("e1", "海岸花园");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        JuCarefullyDetailActivity detail = openGoods(home, 0, 0);
        assertEquals("可口可乐 330ml×6", text(detail, R.id.goodedetail_name));
        // a group-buy goods: buy alone at the retail price, or start a group
        assertEquals(View.VISIBLE, detail.findViewById(R.id.submit_single).getVisibility());
        click(detail, R.id.submit_single);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dialog_re).getVisibility());
        // One unit costs 25.9 in the panel, and one plus tap raises the count to 2.
        assertEquals("25.9", text(detail, R.id.dialog_price));
        click(detail, R.id.dialog_plus);
        assertEquals("2", text(detail, R.id.dialog_number));
        click(detail, R.id.dialog_submit);
        GoodsSubmitOrderActivity order = next(detail, GoodsSubmitOrderActivity.class).get();

        waitFor("coupons", () -> "1张可用".equals(text(order, R.id.youhui_number)));
        // Two units at 25.9 make 51.8 before any coupon.
        assertEquals("51.8", text(order, R.id.pay_all_price));
        waitFor("pickup address", () -> !text(order, R.id.usertake_adress).isEmpty());
        click(order, R.id.submit_order);
        // Submitting without a pickup name, and saving an empty name in the name editor, give the
        // same toast.
        waitForToast("请输入取件人姓名");
        click(order, R.id.usertake_name_g);
        click(order, R.id.submit_nickname);
        waitForToast("请输入取件人姓名");
        type(order, R.id.edit_nickname, "张三");
        click(order, R.id.submit_nickname);
        assertEquals("张三", text(order, R.id.usertake_name));

        click(order, R.id.youhui_group);
        // The coupon list's first row is the single usable coupon.
        rows(order.getWindow().getDecorView(), R.id.recyclerview, 1).getChildAt(0).performClick();
        waitFor("discount", () -> "-5元".equals(text(order, R.id.youhui_number)));
        // 51.8 less the 5 coupon is 46.8, the amount the pay dialog shows below.
        assertEquals("46.8", text(order, R.id.pay_all_price));

        click(order, R.id.submit_order);
        // Submitting before agreeing first shows an alert about the pickup agreement.
        confirm("请同意《到店自取协议》");
        click(order, R.id.agree_lin);
        inDialog(R.id.negativeButton);
        // Closing the agreement dialog with the box unchecked gives a toast; checking agree_img
        // and then closing accepts it.
        waitForToast("请同意临时密码授权协议");
        inDialog(R.id.agree_img);
        inDialog(R.id.negativeButton);
        click(order, R.id.submit_order);
        assertEquals("实付金额¥46.8", ShopUi.dialogText(R.id.tv_need_cost));
        inDialog(R.id.zhifubao_group);
        inDialog(R.id.share_dialog_diss);
        // The AlipayPays shadow answers success, so the toast and the result screen follow without
        // a real cashier.
        waitForToast("支付成功");
        SingleShowActivity result = next(order, SingleShowActivity.class).get();
        waitFor("paid", () -> "支付成功".equals(text(result, R.id.pay_result_tv)));
        // Paying also finishes the goods detail screen, not only the order screen.
        assertTrue(detail.isFinishing());
    }

    /** Goes through the address screens to a new address and picks it (AddressListFragment, AddressAddFragment). */
    static void addAddress(android.app.Activity from, int openId) {
        // GoodsSubmitOrderActivity asks the address screens with request code 101
        click(from, openId);
        // The list starts the add form without any tap here, so two SingleShowActivity screens are
        // open at once.
        SingleShowActivity list = next(from, SingleShowActivity.class).get();
        SingleShowActivity form = next(list, SingleShowActivity.class).get();
        // The form prefills the estate from the home estate the test stored.
        assertEquals("海岸花园", text(form, R.id.input_east));
        click(form, R.id.add_submit);
        // The form checks the name, then the phone's format (10012345678 fails, 13912345678
        // passes), then the address detail.
        waitForToast("请输入您的姓名");
        type(form, R.id.input_name, "李四");
        type(form, R.id.input_phone, "10012345678");
        click(form, R.id.add_submit);
        waitForToast("请输入正确的手机号码");
        type(form, R.id.input_phone, "13912345678");
        click(form, R.id.add_submit);
        waitForToast("请输入您的地址详情");
        type(form, R.id.input_zhuan, "3");
        type(form, R.id.input_dan, "2");
        type(form, R.id.input_shi, "501");
        click(form, R.id.add_submit);
        waitFor("saved", form::isFinishing);
        // Ui.returnResult can hand the form's result to the list because only one screen awaits
        // it; the list's result goes to the order by request code through ShopUi.resultTo.
        com.brivetia.juu.Ui.returnResult(list, form);
        RecyclerView addresses = rows(list.getWindow().getDecorView(), R.id.address_recyclerview, 1);
        // The row joins the estate with building 3, unit 2 and room 501 into one line.
        assertEquals("海岸花园3栋2单元501", ((TextView) addresses.getChildAt(0).findViewById(R.id.tv_a)).getText().toString());
        addresses.getChildAt(0).performClick();
        // Tapping the row picks the address and closes the list.
        waitFor("picked", list::isFinishing);
        ShopUi.resultTo(from, 101, list);
    }

    @Test
    public void buyForHomeDeliveryToANewAddressAndPayByWeChat() throws Exception {
        // WeChat is installed with the SDK metadata the app's pay request needs in order to open
        // it.
        ShopUi.installWeChat();
        ShopUi.logIn();
        ShopUi.homeEstate("e1", "海岸花园");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        JuCarefullyDetailActivity detail = openGoods(home, 0, 1);
        assertEquals("立即购买", text(detail, R.id.submit_all));
        click(detail, R.id.submit_all);
        click(detail, R.id.dialog_submit);
        GoodsSubmitOrderActivity order = next(detail, GoodsSubmitOrderActivity.class).get();
        waitFor("pre-order", () -> !text(order, R.id.usertake_adress).isEmpty());
        // After the title bar's right button, the home delivery add row shows, since this user has
        // no saved address yet.
        click(order, R.id.title_bar_right);
        assertEquals(View.VISIBLE, order.findViewById(R.id.tohome_add).getVisibility());
        click(order, R.id.submit_order);
        waitForToast("请输入收件人姓名");

        addAddress(order, R.id.tohome_add);
        assertEquals("李四", text(order, R.id.tohome_name));
        assertEquals("海岸花园3栋2单元501", text(order, R.id.tohome_address));
        click(order, R.id.agree_lin);
        inDialog(R.id.agree_img);
        inDialog(R.id.negativeButton);
        click(order, R.id.submit_order);
        inDialog(R.id.share_dialog_diss);

        // WeChat opens with the server's pay request; the user pays there
        android.content.Intent[] toWeChat = new android.content.Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        waitFor("WeChat", () -> (toWeChat[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        // paymentServicePays takes the order number, which here is the prepay id without its first
        // two characters.
        String prepayId = toWeChat[0].getStringExtra("_wxapi_payreq_prepayid");
        ShopUi.paymentServicePays(prepayId.substring(2));
        // errCode 0 is WeChat's success code in the answer.
        ShopUi.weChatPaid(prepayId, 0);
        waitForToast("支付成功");
        assertTrue(order.isFinishing());
        // the screen starts the pay result (12) alone
        SingleShowActivity payResult = next(order, SingleShowActivity.class).get();
        assertEquals(12, payResult.getIntent().getIntExtra("pageType", 0));
        // No second screen was started alongside the result screen.
        assertNull(shadowOf(order).getNextStartedActivity());
        waitFor("paid", () -> "支付成功".equals(text(payResult, R.id.pay_result_tv)));
    }

    /** The app's own goods order request, as GoodsSubmitOrderActivity sends it (another device of the user). */
    static String placeOrder(String goodsId, int quantity, int sendType, String channel) throws Exception {
        // Sends one goods line with the given quantity and fixed pickup details, passing sendType
        // and the pay channel through; the order number is read from the answer's body.
        com.google.gson.JsonObject answer = TestServer.post("juu/pay/sign", "{\"channel\":\"" + channel + "\",\"goodsOrder\":{\"type\":\"common\","
                + "\"goodsFormList\":[{\"goodsId\":\"" + goodsId + "\",\"quantity\":" + quantity + "}],\"deliveryForm\":{\"fzSiteId\":\"fz1\","
                + "\"pickUpAddress\":\"海岸花园3栋2单元501\",\"pickUpName\":\"张三\",\"pickUpPhone\":\"13912345678\",\"sendType\":" + sendType + "}}}");
        return answer.getAsJsonObject("body").get("orderNo").getAsString();
    }

    @Test
    public void soldOutGoodsAGuestAndTheLimitStopABuyer() throws Exception {
        // No login yet: the sold-out goods is viewed as a guest.
        ShopUi.homeEstate("e1", "海岸花园");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        JuCarefullyDetailActivity soldOut = openGoods(home, 1, 0);
        assertEquals("已售罄", text(soldOut, R.id.submit_all));
        click(soldOut, R.id.submit_all);
        // For sold-out goods the panel count starts at 0 and stays there after a plus tap.
        assertEquals("0", text(soldOut, R.id.dialog_number));
        click(soldOut, R.id.dialog_plus);
        assertEquals("0", text(soldOut, R.id.dialog_number));
        // a guest is sent to log in first
        click(soldOut, R.id.dialog_submit);
        // The login screen is told which screen sent the guest there.
        assertEquals("JucareFully", next(soldOut, LoginActivity.class).get().getIntent().getStringExtra("from"));

        ShopUi.logIn();
        // The same launcher opens the next goods now that a user is logged in.
        JuCarefullyDetailActivity rice = openGoods(home, 0, 1);
        click(rice, R.id.submit_all);
        // meanwhile the user bought the limit of two on another device
        placeOrder("g2", 2, 0, "ALIPAY_APP");
        // The order from placeOrder has already used the limit, so submitting is refused, the
        // panel closes, and reopening it shows 0.
        click(rice, R.id.dialog_submit);
        waitForToast("当前已达限购数量");
        assertEquals(View.GONE, rice.findViewById(R.id.dialog_re).getVisibility());
        click(rice, R.id.submit_all);
        assertEquals("0", text(rice, R.id.dialog_number));

        // without a home estate there is no shop to show
        com.brivetia.juu.util.SPUtils.put("home_estateId", "");
        // With an empty home estate, the shop finishes itself right after setup.
        assertTrue(Robolectric.buildActivity(JuCarefullyChosenActivity.class).setup().get().isFinishing());
    }

    @Test
    public void editAndDeleteADeliveryAddress() throws Exception {
        ShopUi.logIn();
        ShopUi.homeEstate("e1", "海岸花园");
        // The address is saved on the server before the order screen loads, so home delivery shows
        // it at once.
        TestServer.post("juu/user/receive/address", "{\"pickUpName\":\"李四\",\"pickUpPhone\":\"13912345678\","
                + "\"estateId\":\"e1\",\"estateName\":\"海岸花园\",\"address\":\"3栋2单元501\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        JuCarefullyDetailActivity detail = openGoods(home, 0, 1);
        click(detail, R.id.submit_all);
        click(detail, R.id.dialog_submit);
        GoodsSubmitOrderActivity order = next(detail, GoodsSubmitOrderActivity.class).get();
        waitFor("pre-order", () -> !text(order, R.id.tohome_address).isEmpty());
        click(order, R.id.title_bar_right);
        assertEquals("海岸花园3栋2单元501", text(order, R.id.tohome_address));

        click(order, R.id.tohome_address_g);
        SingleShowActivity list = next(order, SingleShowActivity.class).get();
        RecyclerView addresses = rows(list.getWindow().getDecorView(), R.id.address_recyclerview, 1);
        // tv_c in a row opens that address in the edit form, prefilled.
        tap(addresses, 0, R.id.tv_c);
        SingleShowActivity form = next(list, SingleShowActivity.class).get();
        assertEquals("李四", text(form, R.id.input_name));
        // Clearing the detail field triggers the same missing-detail check as adding.
        type(form, R.id.input_address, "");
        click(form, R.id.add_submit);
        waitForToast("请输入您的地址详情");
        type(form, R.id.input_address, "5栋1单元102");
        click(form, R.id.add_submit);
        waitFor("saved", form::isFinishing);
        com.brivetia.juu.Ui.returnResult(list, form);
        waitFor("edited", () -> "海岸花园5栋1单元102".equals(
                ((TextView) addresses.getChildAt(0).findViewById(R.id.tv_a)).getText().toString()));

        // right_menu is the row's delete action, which the app's alert asks to confirm.
        addresses.getChildAt(0).findViewById(R.id.right_menu).performClick();
        confirm("确定要删除该地址吗？");
        waitForToast("删除成功");
        waitFor("deleted", () -> addresses.getAdapter().getItemCount() == 0);
        // Backing out of the emptied list still hands its result to the order by request code 101,
        // after which the order shows the add row again.
        click(list, R.id.page_back);
        ShopUi.resultTo(order, 101, list);
        waitFor("no address", () -> order.findViewById(R.id.tohome_add).getVisibility() == View.VISIBLE);
    }
}

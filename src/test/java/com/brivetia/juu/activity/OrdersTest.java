/*
 * Checks the order screens under Robolectric against TestServer. ShopUi handles logging in,
 * choosing an estate, dialogs and list waits, and ShopTest.placeOrder creates the orders. myOrders
 * goes from the My tab through an order entry to OrderManagerActivity, checks which pager tab that
 * entry selected, and returns the tab's list once it shows the expected count. Each test then
 * opens an order's detail and uses its actions: paying, cancelling and deleting an unpaid order;
 * the pickup code, calling the delivery man, confirming receipt and buying again; and paying an
 * order opened from its message.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static com.brivetia.juu.activity.ShopUi.confirm;
import static com.brivetia.juu.activity.ShopUi.inDialog;
import static com.brivetia.juu.activity.ShopUi.rows;
import static com.brivetia.juu.activity.ShopUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My orders by state, an order's detail, and what can be done with an order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Logs out after each test so the next one starts logged out.
        ShopUi.logOut();
    }

    /** The My tab's order entry (tabId) opens my orders; the tab's list once it shows n orders. */
    static RecyclerView myOrders(HomeActivity home, int entryId, int tab, int n) {
        click(home, R.id.my_Layout);
        click(home, entryId);
        OrderManagerActivity orders = next(home, OrderManagerActivity.class).get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // Each entry opens the pager on its own tab, so a wrong entry or a changed tab order fails
        // here.
        assertEquals(tab, pager.getCurrentItem());
        return rows(((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView(), R.id.recyclerview, n);
    }

    static String title(RecyclerView list, int row) {
        // row is a child index of the laid-out list, so only rows currently on screen can be read.
        return ((TextView) list.getChildAt(row).findViewById(R.id.ordermanager_title2)).getText().toString();
    }

    @Test
    public void payCancelAndDeleteAnUnpaidOrder() throws Exception {
        ShopUi.logIn();
        ShopUi.homeEstate("e1", "海岸花园");
        String orderNo = ShopTest.placeOrder("g1", 1, 0, "ALIPAY_APP");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView waitPay = myOrders(home, R.id.to_myorder_lin0, 1, 1);
        assertEquals("等待支付", title(waitPay, 0));
        tap(waitPay, 0, R.id.ordermanager_view);
        // The list's context is the OrderManagerActivity that holds it, and that screen is the one
        // that starts the detail.
        OrderManagerDetailActivity detail = next((android.app.Activity) waitPay.getContext(), OrderManagerDetailActivity.class).get();
        waitFor("detail", () -> "张三".equals(text(detail, R.id.receive_name)));
        assertEquals("订单号：" + orderNo, text(detail, R.id.orderdetail_orderNo));
        assertEquals("到店自取", text(detail, R.id.group_sendtype_tv));
        assertEquals("25.9", text(detail, R.id.goodedetail_reallypay));
        click(detail, R.id.orderdetail_copy);
        waitForToast("复制成功");
        click(detail, R.id.group_send_call);
        // This order has no delivery man, so calling only tells the user that there is no number.
        waitForToast("暂无联系号码");

        // Alipay's stand-in answers that the user left the cashier: the order stays unpaid
        click(detail, R.id.ordermanager_topay);
        // Choosing Alipay in the pay dialog and then closing it ends in the failure toast.
        inDialog(R.id.zhifubao_group);
        inDialog(R.id.share_dialog_diss);
        waitForToast("支付失败");
        // After the failure the detail reloads, and the pay button is still there.
        ShopUi.waitLater("refreshed", () -> detail.findViewById(R.id.indicator_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ordermanager_topay).getVisibility());

        click(detail, R.id.ordermanager_customer);
        confirm("确定要取消订单吗？");
        // Cancelling replaces the pay button with the delete button.
        ShopUi.waitLater("cancelled", () -> detail.findViewById(R.id.ordermanager_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ordermanager_topay).getVisibility());
        click(detail, R.id.ordermanager_delete);
        confirm("确定要删除订单吗？");
        waitForToast("删除成功");
        assertTrue(detail.isFinishing());
        // The server's own list answers code 1 with an empty body, so the order is gone on the
        // server too.
        assertEquals(1, TestServer.post("juu/order/list", "{\"page\":1,\"size\":10}").get("code").getAsInt());
        assertEquals(0, TestServer.post("juu/order/list", "{\"page\":1,\"size\":10}").getAsJsonArray("body").size());
    }

    @Test
    public void pickupCodeConfirmReceiptAndBuyAgain() throws Exception {
        ShopUi.logIn();
        ShopUi.homeEstate("e1", "海岸花园");
        // Both orders are placed and then paid on the server side, so both land in the to-receive
        // tab.
        ShopUi.paymentServicePays(ShopTest.placeOrder("g1", 1, 1, "WX_APP"));
        ShopUi.paymentServicePays(ShopTest.placeOrder("g1", 2, 0, "ALIPAY_APP"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The to_myorder_lin2 entry opens tab 3, which holds both paid orders.
        RecyclerView waitReceive = myOrders(home, R.id.to_myorder_lin2, 3, 2);
        assertEquals("到店自取", title(waitReceive, 0));
        assertEquals("等待送件到家", title(waitReceive, 1));

        tap(waitReceive, 0, R.id.ordermanager_QRcode);
        // The pickup code appears in the latest dialog, and a drawable on its image shows that a
        // code was drawn.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.qr_img);
        assertNotNull(qr.getDrawable());
        inDialog(R.id.dialog_dissmiss);

        tap(waitReceive, 1, R.id.ordermanager_view);
        OrderManagerDetailActivity detail = next((android.app.Activity) waitReceive.getContext(), OrderManagerDetailActivity.class).get();
        waitFor("delivery man", () -> "王师傅".equals(text(detail, R.id.group_send_name)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_send_call).getVisibility());
        click(detail, R.id.group_send_call);
        // The call button starts a dial intent with the delivery man's number.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:13800000001", call.getDataString());
        click(detail, R.id.ordermanager_sure);
        confirm("要确定收货吗？");
        waitForToast("确认成功");
        // After receipt is confirmed, the order is finished and the buy-again button appears.
        waitFor("finished", () -> detail.findViewById(R.id.ordermanager_buyagain).getVisibility() == View.VISIBLE);
        click(detail, R.id.ordermanager_buyagain);
        JuCarefullyDetailActivity goods = next(detail, JuCarefullyDetailActivity.class).get();
        // Buying again opens the same goods, g1.
        assertEquals("g1", goods.getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void payAnOrderOpenedFromItsMessage() throws Exception {
        String phone = ShopUi.logIn();
        ShopUi.homeEstate("e1", "海岸花园");
        String orderNo = ShopTest.placeOrder("g1", 1, 0, "ALIPAY_APP");
        // outId links the notice to the order, and page ORDER_DETAIL makes a tap on the notice
        // open that order's detail.
        TestServer.post("admin/message", "{\"mobile\":\"" + phone + "\",\"msgTypeGroup\":\"NOTICE\",\"title\":\"订单待支付\","
                + "\"desc\":\"您的订单尚未支付\",\"page\":\"ORDER_DETAIL\",\"outId\":\"" + orderNo + "\"}");
        NotifyMessageActivity msg = MessagesTest.openMessages();
        click(msg, R.id.message_notice_group);
        RecyclerView list = msg.findViewById(R.id.recyclerview);
        // Waits until the single row is a notice row.
        waitFor("the notice", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.item_NOTICE_name) != null);
        list.getChildAt(0).performClick();
        OrderManagerDetailActivity detail = next(msg, OrderManagerDetailActivity.class).get();
        waitFor("detail", () -> "张三".equals(text(detail, R.id.receive_name)));
        click(detail, R.id.ordermanager_topay);
        // Paying from here shows the same 25.9 that the detail showed for this kind of order in
        // payCancelAndDeleteAnUnpaidOrder.
        assertEquals("实付金额¥25.9", ShopUi.dialogText(R.id.tv_need_cost));
    }
}

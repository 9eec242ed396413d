/*
 * Robolectric tests that drive the app's My tab and the pages it opens, against a TestServer
 * started once for the class. A test creates a user with logIn and sets up that user's data
 * through the server's admin endpoints (rent, wallet). Only then does it build HomeActivity with
 * myTab, so the tab's first requests already see that data. The waitFor calls then poll until the
 * screen shows the server's answers. The static helpers wrap Robolectric's shadows: dialog and
 * press find and answer the latest dialog, row and tap reach a RecyclerView child once it is laid
 * out, and call reads the intents a screen started.
 */
package com.brivetia.juu.fragment;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.settle;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.activity.HomeActivity;
import com.brivetia.juu.activity.LoginActivity;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.util.SPUtils;
import java.time.Duration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** User centre, temporary door password, wallet, customer service: from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * The server is shared by all tests of the class, so each test works with the fresh user its
     * own logIn returns rather than with data from an earlier test.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Clearing the user model logs out, so one test's login does not leave the next test's My
        // tab in the logged-in layout (the first test expects ll_noligin for a guest).
        MainApplication.getInstance().getUserModle().clear();
    }

    /** The launcher with its My tab shown. */
    public static HomeActivity myTab() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tab's views exist and can be clicked at once.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.my_Layout);
        return home;
    }

    /**
     * A new user logged in as LoginActivity leaves them, with the time of the login kept (else
     * HomeActivity refreshes the token at its start, racing the My tab's requests).
     */
    public static String logIn() throws Exception {
        String phone = TestServer.logIn();
        SPUtils.put("old_time", System.currentTimeMillis());
        return phone;
    }

    /** The landlord lets the seed room to the user (the admin side's stand-in). */
    public static void rent(String phone, String houseRoomId) throws Exception {
        // The admin body is built by string concatenation, so the room id and phone must not
        // contain quotes. A code other than 1 fails the test here, before any screen is checked.
        assertEquals(1, TestServer.post("admin/rent", "{\"houseRoomId\":\"" + houseRoomId + "\",\"mobile\":\"" + phone + "\"}").get("code").getAsInt());
    }

    /** The dialog on screen, checked for its message. */
    public static Dialog dialog(String message) {
        // This is the latest dialog Robolectric recorded, so it must be called right after the
        // action that opens the expected dialog; an older dialog is not looked at.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(R.id.message)).getText().toString());
        return d;
    }

    public static void press(Dialog d, int button) {
        d.findViewById(button).performClick();
        // Idling the main looper runs whatever the click posted, so the caller sees the dialog's
        // outcome, such as a dismissal or a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row once laid out (layout passes wait for the next frame). */
    public static View row(RecyclerView list, int position) {
        // Each poll moves the main looper's clock on by 20 ms so pending frames run. A row counts
        // only when it is bound and no further layout is requested.
        waitFor("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getLayoutManager().findViewByPosition(position) != null && !list.isLayoutRequested();
        });
        // The lambda can only answer true or false, so the settled row is looked up once more
        // here.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger's tap on a row's child view, as the list's child-click listener sees it. */
    public static void tap(RecyclerView list, int position, int childId) {
        View child = row(list, position).findViewById(childId);
        // isShown also checks every ancestor's visibility, so a button inside a hidden row fails
        // here instead of being tapped.
        assertTrue(child.isShown());
        // past the double-tap timeout of the last tap
        SystemClock.sleep(ViewConfiguration.getDoubleTapTimeout() + 1);
        com.brivetia.juu.Ui.tapOn(list, child);
    }

    /** The phone call the screen started (ACTION_CALL). */
    public static Intent call(Activity from) {
        Intent intent;
        // Started intents that are not ACTION_CALL are taken from the queue and skipped. The loop
        // ends with null when none is left, and the negative-button case asserts that null.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !Intent.ACTION_CALL.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void userCentreShowsProfileWalletAndRentedHouses() throws Exception {
        HomeActivity guest = myTab();
        assertTrue(guest.findViewById(R.id.ll_noligin).isShown());
        // the wallet needs a login
        click(guest, R.id.to_wall_lin0);
        next(guest, LoginActivity.class);

        String phone = logIn();
        rent(phone, "r1041");
        rent(phone, "r1061");
        // The amount is in hundredths: 105 shows as the balance "1.05" further down.
        TestServer.post("admin/wallet", "{\"mobile\":\"" + phone + "\",\"amount\":105,\"transDesc\":\"押金退回\",\"payType\":1}");
        HomeActivity home = myTab();
        assertTrue(home.findViewById(R.id.ll_ligined).isShown());
        // a user not verified yet (authd 1) is greeted by phone
        waitFor("user info", () -> ("你好，" + phone).equals(text(home, R.id.head_title)));
        assertEquals(phone, text(home, R.id.head_moblil));
        RecyclerView houses = home.findViewById(R.id.setting_recyclerview);
        // With two rooms the main list holds both, its footer has two children, and the
        // single-house list setting_recyclerview_copy stays hidden; the one-room test below uses
        // that copy instead.
        waitFor("my two houses", () -> houses.isShown() && houses.getAdapter().getItemCount() == 2);
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.ll_bottom)).getChildCount());
        assertFalse(home.findViewById(R.id.setting_recyclerview_copy).isShown());
        // the layout's own "****" shows before the user centre answers, and the toggle waits for it
        settle();
        waitFor("user centre", () -> "****".equals(text(home, R.id.to_wall_tv0)));
        // The first toggle reveals the balance and the second hides it again behind "****".
        click(home, R.id.to_wall_opem);
        waitFor("balance", () -> "1.05".equals(text(home, R.id.to_wall_tv0)));
        assertEquals("0", text(home, R.id.to_wall_tv1));
        click(home, R.id.to_wall_opem);
        assertEquals("****", text(home, R.id.to_wall_tv0));
    }

    @Test
    public void temporaryPasswordThreeTimesADay() throws Exception {
        String phone = logIn();
        rent(phone, "r1011");
        HomeActivity home = myTab();
        RecyclerView house = home.findViewById(R.id.setting_recyclerview_copy);
        waitFor("my house", () -> house.isShown() && house.getAdapter().getItemCount() == 1);
        // The count in the dialog goes 3, 2, 1 with each granted password. The toast log is reset
        // after each round, so the next waitForToast cannot match an earlier toast.
        for (int left = 3; left > 0; left--) {
            tap(house, 0, R.id.zhineng_kpass);
            press(dialog("今日剩余" + left + "次获取机会，确定要获取开门密码吗？"), R.id.positiveButton);
            waitForToast("临时密码授权成功");
            org.robolectric.shadows.ShadowToast.reset();
        }
        // A fourth tap gets the used-up dialog, whose positive button only closes it.
        tap(house, 0, R.id.zhineng_kpass);
        press(dialog("今日获取密码次数已用完，可联系房东授权获取开门密码"), R.id.positiveButton);
        // the server agrees: a fourth password today is refused
        assertEquals("今日获取密码次数已用完", TestServer.post("lock/renter/temp?houseId=h101&userId="
                + MainApplication.getInstance().getUserModle().getUserId(), "{}").get("msg").getAsString());
    }

    @Test
    public void walletBalanceFlowAndWithdrawal() throws Exception {
        String phone = logIn();
        // payType 2 is shown in the money flow as "[微信]" and on the withdrawal result as "【微信】",
        // as the asserts below expect.
        TestServer.post("admin/wallet", "{\"mobile\":\"" + phone + "\",\"amount\":105,\"transDesc\":\"订单退款\",\"payType\":2}");
        HomeActivity home = myTab();
        click(home, R.id.to_wall_lin0);
        SingleShowActivity wallet = next(home, SingleShowActivity.class).get();
        waitFor("balance", () -> "1.05".equals(text(wallet, R.id.banlance_price)));

        click(wallet, R.id.to_detail);
        waitFor("money flow", () -> wallet.findViewById(R.id.item_price) != null);
        assertEquals("+1.05元", text(wallet, R.id.item_price));
        // The title and the amount sit in the same record row, so the title is looked up under
        // item_price's parent.
        View record = (View) wallet.findViewById(R.id.item_price).getParent();
        assertEquals("订单退款", ((TextView) record.findViewById(R.id.item_title)).getText().toString());
        assertEquals("[微信]", text(wallet, R.id.item_tobal));
        click(wallet, R.id.page_back);

        click(wallet, R.id.to_cash);
        assertEquals("1.05", text(wallet, R.id.cash_tv));
        // The form is pre-filled with the whole balance, 1.05. After the withdrawal, going back
        // shows 0.00.
        click(wallet, R.id.cash_submit);
        waitFor("withdrawal", () -> wallet.findViewById(R.id.cash_view1).isShown());
        assertEquals("1.05", text(wallet, R.id.cash_tv2));
        assertEquals("【微信】", text(wallet, R.id.cash_tv3));
        click(wallet, R.id.cash_back);
        waitFor("balance after withdrawal", () -> "0.00".equals(text(wallet, R.id.banlance_price)));

        // nothing left: the form refuses before asking the server
        click(wallet, R.id.to_cash);
        click(wallet, R.id.cash_submit);
        waitForToast("余额不足");
        assertFalse(wallet.findViewById(R.id.cash_view1).isShown());
    }

    @Test
    public void customerServiceCallsTheServicePhone() {
        HomeActivity home = myTab();
        // The service page is opened only after the app's dictionary model has loaded, before its
        // phone number is expected on screen.
        waitFor("the dictionary", () -> MainApplication.getInstance().getDictGroupModle() != null);
        click(home, R.id.to_service);
        SingleShowActivity service = next(home, SingleShowActivity.class).get();
        assertEquals("在线客服", text(service, R.id.page_title));
        waitFor("service phone", () -> "400-800-1234".equals(text(service, R.id.about_phone)));
        click(service, R.id.to_call);
        // The negative button must start no call; the positive one starts ACTION_CALL to
        // tel:400-800-1234.
        press(dialog("确定拨打服务电话？"), R.id.negativeButton);
        assertNull(call(service));
        click(service, R.id.to_call);
        press(dialog("确定拨打服务电话？"), R.id.positiveButton);
        assertEquals("tel:400-800-1234", call(service).getDataString());
        click(service, R.id.to_wechate);
        waitForToast("打开微信");
    }
}

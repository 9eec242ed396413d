/*
 * Drives the parcel screens under Robolectric against the shared test server. Admin endpoints
 * first put a parcel in the locker and, when needed, give the user a house. The tests then go from
 * the launcher's My tab to the parcel list, through the door-delivery form, and back to the list
 * to see each parcel's status change. Every test logs in first, and logOut ends the session after
 * each test. The server is started once, before any test of the class runs.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static com.brivetia.juu.activity.ShopUi.inDialog;
import static com.brivetia.juu.activity.ShopUi.rows;
import static com.brivetia.juu.activity.ShopUi.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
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

/** Parcels in the estate's locker, door delivery of one or all of them, a delivered parcel's detail. */
@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        ShopUi.logOut();
    }

    /** A courier puts a parcel for the user into the estate's locker (the admin side's stand-in). */
    static String parcel(String phone, String waybill) throws Exception {
        // Registers a parcel for the phone in estate e1 and returns the server-assigned id from
        // the response body. The first test needs that id later, to mark the same parcel delivered
        // and to check it on the detail screen.
        return TestServer.post("admin/parcel", "{\"mobile\":\"" + phone + "\",\"estateId\":\"e1\",\"expressName\":\"顺丰速运\","
                + "\"waybillNum\":\"" + waybill + "\"}").getAsJsonObject("body").get("id").getAsString();
    }

    static void livesIn(String phone, String house) throws Exception {
        // Gives the user a house in estate e1. Until this call the door-delivery form has no
        // address to offer, which the first test checks.
        TestServer.post("admin/user/house", "{\"mobile\":\"" + phone + "\",\"estateId\":\"e1\",\"houseAddrName\":\"" + house + "\"}");
    }

    /**
     * Opens the parcel list from the My tab and waits, through rows, until the list shows n rows.
     * Callers can then read rows without waiting again.
     */
    static FastMailActivity myParcels(HomeActivity home, int n) {
        click(home, R.id.my_Layout);
        click(home, R.id.to_express);
        FastMailActivity mail = next(home, FastMailActivity.class).get();
        rows(mail.getWindow().getDecorView(), R.id.recyclerview, n);
        return mail;
    }

    /**
     * Reads the text of a view inside one child of the RecyclerView. The row index counts the
     * laid-out children, not adapter positions.
     */
    static String row(Activity mail, int row, int id) {
        RecyclerView list = mail.findViewById(R.id.recyclerview);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Picks tomorrow's 10:00-12:00 slot, agrees to the temporary-password terms and sends. */
    static void chooseTimeAgreeAndSend(SentDoorActivity door) {
        // The helper keeps clicking the time row until the spinner has a selection listener, which
        // it takes as the sign that the slot list is ready.
        Spinner slots = door.findViewById(R.id.Spinner01);
        waitFor("time slots", () -> {
            click(door, R.id.sent_door_time_ll);
            return slots.getOnItemSelectedListener() != null;
        });
        // the slots depend on the hour (today's evening slot is gone from 17:00): choose it by name
        @SuppressWarnings("unchecked")
        int slot = ((ArrayAdapter<String>) slots.getAdapter()).getPosition("明天 10:00-12:00");
        // Calls the listener directly instead of selecting the spinner item, so the form's time
        // text updates as it would for a user's choice. The slot is passed as both position and
        // id.
        slots.getOnItemSelectedListener().onItemSelected(slots, null, slot, slot);
        assertEquals("明天 10:00-12:00", text(door, R.id.sent_door_time));
        // This first submit must be refused with the agreement toast, which shows that sending
        // needs the terms to be accepted.
        click(door, R.id.select_submit);
        waitForToast("请同意临时密码协议");
        click(door, R.id.select_group);
        // Ticks the agreement image inside the dialog that the group row opens, then taps the
        // dialog's negative button.
        inDialog(R.id.agree_img);
        inDialog(R.id.negativeButton);
        click(door, R.id.select_submit);
        waitForToast("修改成功");
        // A successful send finishes the form. Waiting on isFinishing keeps the caller from
        // returning its result too early.
        waitFor("sent", door::isFinishing);
    }

    @Test
    public void sendAParcelToTheDoorAndSeeItDelivered() throws Exception {
        String phone = ShopUi.logIn();
        String id = parcel(phone, "SF1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FastMailActivity mail = myParcels(home, 1);
        // A new locker parcel is listed as awaiting pickup, with its waybill number shown.
        assertEquals("待取件", row(mail, 0, R.id.item_type));
        assertEquals("运单号码：SF1001", row(mail, 0, R.id.item_ordernumber));

        // the user lives in no house of the estate yet: nowhere to bring it
        tap(mail.findViewById(R.id.recyclerview), 0, R.id.item_lin0_left);
        SentDoorActivity door = next(mail, SentDoorActivity.class).get();
        waitForToast("暂无可选送件地址");
        click(door, R.id.select_submit);
        waitForToast("请选择送件地址");
        // The form is closed by hand so the list can open a fresh one after the house is added.
        door.finish();

        livesIn(phone, "海岸花园3栋2单元501");
        tap(mail.findViewById(R.id.recyclerview), 0, R.id.item_lin0_left);
        SentDoorActivity door2 = next(mail, SentDoorActivity.class).get();
        // One parcel was chosen, so the count reads 1个.
        assertEquals("1个", text(door2, R.id.sent_door_number));
        waitFor("address", () -> "海岸花园3栋2单元501".equals(text(door2, R.id.sent_door_address)));
        chooseTimeAgreeAndSend(door2);
        // Hands the form's result back to the list, which then shows the parcel as sent to the
        // door.
        returnResult(mail, door2);
        waitFor("to the door", () -> "送件上门".equals(row(mail, 0, R.id.item_type)));

        // the courier brings it
        TestServer.post("admin/parcel/deliver", "{\"id\":\"" + id + "\"}");
        // The list is reopened through the My tab, so it loads again after the server has marked
        // the parcel delivered.
        FastMailActivity again = myParcels(home, 1);
        RecyclerView list = again.findViewById(R.id.recyclerview);
        // The row's bottom area is tapped, and the single row is awaited again, before the row's
        // item_sendmsg view opens the delivered detail.
        tap(list, 0, R.id.item_bottom);
        rows(again.getWindow().getDecorView(), R.id.recyclerview, 1);
        tap(list, 0, R.id.item_sendmsg);
        SingleShowActivity delivered = next(again, SingleShowActivity.class).get();
        // The detail loads asynchronously, so the courier line is awaited first. Then the address
        // is checked, and the parcel id, which the detail shows as its number.
        waitFor("delivered", () -> "王师傅（13800000001）".equals(text(delivered, R.id.enddetail_name)));
        assertEquals("海岸花园3栋2单元501", text(delivered, R.id.enddetail_address));
        assertEquals(id, text(delivered, R.id.enddetail_number));
    }

    @Test
    public void sendAllWaitingParcelsToTheDoor() throws Exception {
        String phone = ShopUi.logIn();
        parcel(phone, "YT2001");
        parcel(phone, "YT2002");
        livesIn(phone, "海岸花园1栋1单元101");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FastMailActivity mail = myParcels(home, 2);
        // With two waiting parcels and a house, the list shows the send-all button.
        assertEquals(View.VISIBLE, mail.findViewById(R.id.page_right).getVisibility());
        click(mail, R.id.page_right);
        SentDoorActivity door = next(mail, SentDoorActivity.class).get();
        // Send-all carries both parcels into the form, so the count reads 2个.
        assertEquals("2个", text(door, R.id.sent_door_number));
        waitFor("address", () -> "海岸花园1栋1单元101".equals(text(door, R.id.sent_door_address)));
        chooseTimeAgreeAndSend(door);
        returnResult(mail, door);
        waitFor("both to the door", () -> "送件上门".equals(row(mail, 0, R.id.item_type)) && "送件上门".equals(row(mail, 1, R.id.item_type)));
        // Once no parcel is waiting, the send-all button is hidden.
        assertEquals(View.GONE, mail.findViewById(R.id.page_right).getVisibility());
    }
}

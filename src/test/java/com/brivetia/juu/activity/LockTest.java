/*
 * Drives the smart-lock screens reached from the house card on the My tab under Robolectric,
 * against the TestServer that the class starts once. Each test logs a user in and rents a room
 * through MyTabTest helpers, then follows each screen the previous one started with Ui.next. enrol
 * and addCoTenant are shared steps: addCoTenant picks a user on the search screen, returns that
 * pick to the fingerprint screen and ends in enrol. The lock's WebSocket address comes from the
 * juu.lock.ws system property, which one test swaps for an unreachable address and then restores.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static com.brivetia.juu.fragment.MyTabTest.call;
import static com.brivetia.juu.fragment.MyTabTest.dialog;
import static com.brivetia.juu.fragment.MyTabTest.logIn;
import static com.brivetia.juu.fragment.MyTabTest.myTab;
import static com.brivetia.juu.fragment.MyTabTest.press;
import static com.brivetia.juu.fragment.MyTabTest.rent;
import static com.brivetia.juu.fragment.MyTabTest.row;
import static com.brivetia.juu.fragment.MyTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Fingerprints on the smart lock (its WebSocket), the co-tenants of a rented room and its open-door records. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Clears the logged-in user after each test, so the next test starts logged out and logs
        // in afresh.
        MainApplication.getInstance().getUserModle().clear();
    }

    /** The single house card of the My tab. */
    static RecyclerView myHouse(HomeActivity home) {
        RecyclerView house = home.findViewById(R.id.setting_recyclerview_copy);
        // Polls until the list is on screen and holds exactly one card, because every caller works
        // on row 0.
        waitFor("my house", () -> house.isShown() && house.getAdapter().getItemCount() == 1);
        return house;
    }

    /** Confirms the doorbell dialog and waits for the lock's answer. */
    static void enrol(LockAddfingerActivity finger) {
        // Empties Robolectric's record of toasts first, so a toast from an earlier attempt, such
        // as the failed connection in enrolMyFingerprint, cannot satisfy the wait below.
        ShadowToast.reset();
        click(finger, R.id.submit);
        // Submitting first asks for the doorbell in a dialog, and only its positive button starts
        // the enrolment.
        press(dialog("操作前请先按门铃"), R.id.positiveButton);
        waitForToast("录入指纹成功");
        // On success the fingerprint screen starts the success screen and finishes itself.
        next(finger, LockAddfingerSuccessActivity.class);
        assertTrue(finger.isFinishing());
    }

    @Test
    public void enrolMyFingerprint() throws Exception {
        String phone = logIn();
        rent(phone, "r1021");
        HomeActivity home = myTab();
        tap(myHouse(home), 0, R.id.zhineng_input);
        LockAddfingerActivity finger = next(home, LockAddfingerActivity.class).get();
        assertEquals("桃源村12栋502", text(finger, R.id.lock_add_address));
        assertEquals("主卧", text(finger, R.id.lock_add_room));
        // the lock can't be reached: the user is told so, and can confirm again
        String lock = System.getProperty("juu.lock.ws");
        // Nothing listens on port 1 of the local host, so the connection fails and the failure
        // toast is expected instead of success.
        System.setProperty("juu.lock.ws", "ws://127.0.0.1:1/lock/webSocket/");
        try {
            click(finger, R.id.submit);
            press(dialog("操作前请先按门铃"), R.id.positiveButton);
            waitForToast("连接失败，请重试");
        } finally {
            System.setProperty("juu.lock.ws", lock);
        }
        enrol(finger);
        // the house card no longer offers to enrol
        HomeActivity again = myTab();
        RecyclerView house = myHouse(again);
        // Reads a newly shown My tab, and the wait ends once row 0 no longer shows its enrol
        // button.
        waitFor("card refreshed", () -> !row(house, 0).findViewById(R.id.zhineng_input).isShown());
    }

    /** From the co-tenant list: finds the phone's user on LockAddSearActivity and enrols their fingerprint. */
    static void addCoTenant(PersonRentingManangerActivity people, String mobile) {
        click(people, R.id.submit);
        LockAddfingerActivity finger = next(people, LockAddfingerActivity.class).get();
        assertEquals("合租人", text(finger, R.id.lock_add_type));
        click(finger, R.id.lock_add_search);
        LockAddSearActivity search = next(finger, LockAddSearActivity.class).get();
        type(search, R.id.search_edit, mobile);
        click(search, R.id.search_submit);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        waitFor("search result", () -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        returnResult(finger, search);
        // The picked user has no real name, so the field shows the unnamed label with the phone
        // inside full-width brackets.
        assertEquals("未实名（" + mobile + "）", text(finger, R.id.lock_add_search));
        click(finger, R.id.figner_open);
        enrol(finger);
    }

    @Test
    public void coTenantsFingerprintsCallsAndOpenDoorRecords() throws Exception {
        // Two extra users exist on the server only so they can be added as co-tenants; the app
        // then logs in a third user, who rents the room.
        String first = TestServer.logIn(), second = TestServer.logIn();
        String phone = logIn();
        rent(phone, "r1012");
        HomeActivity home = myTab();
        tap(myHouse(home), 0, R.id.person_manager);
        PersonRentingManangerActivity people = next(home, PersonRentingManangerActivity.class).get();
        RecyclerView signers = people.findViewById(R.id.recyclerview), tenants = people.findViewById(R.id.recyclerview1);
        waitFor("the signer", () -> signers.getAdapter().getItemCount() == 1);

        // a co-tenant must be chosen first
        click(people, R.id.submit);
        // Submitting with no co-tenant chosen only warns and stays on this screen; later
        // co-tenants each go through a new fingerprint screen.
        LockAddfingerActivity empty = next(people, LockAddfingerActivity.class).get();
        click(empty, R.id.submit);
        waitForToast("请选择要添加的合租人");

        addCoTenant(people, first);
        addCoTenant(people, second);
        waitFor("two co-tenants", () -> tenants.getAdapter().getItemCount() == 2);

        // freeze the first co-tenant's fingerprint
        tap(tenants, 0, R.id.item_closeicon);
        waitForToast("操作成功");
        // The freeze is confirmed by a toast, and then the end label of row 0 shows the
        // frozen-fingerprint text.
        waitFor("frozen", () -> "指纹冻结".equals(((TextView) row(tenants, 0).findViewById(R.id.item_tvend)).getText().toString()));

        // delete the second after confirming
        row(tenants, 1).findViewById(R.id.right_menu).performClick();
        press(dialog("确定删除合租人：未实名吗？"), R.id.positiveButton);
        waitForToast("合租人已删除");
        waitFor("one co-tenant left", () -> tenants.getAdapter().getItemCount() == 1);
        // The remaining row carries the first user's phone, which shows that deleting row 1
        // removed the second co-tenant.
        assertEquals(first, ((TextView) row(tenants, 0).findViewById(R.id.item_phone)).getText().toString());
        // and the last one: the list empties
        row(tenants, 0).findViewById(R.id.right_menu).performClick();
        press(dialog("确定删除合租人：未实名吗？"), R.id.positiveButton);
        waitForToast("合租人已删除");
        waitFor("no co-tenant left", () -> tenants.getAdapter().getItemCount() == 0);

        // calls: a tenant after confirming, the landlord at once
        tap(signers, 0, R.id.item_call);
        // Calling the signer needs confirmation, and the dialled number is the logged-in renter's
        // own phone.
        press(dialog("确定要拨打未实名的手机号吗？"), R.id.positiveButton);
        assertEquals("tel:" + phone, call(people).getDataString());
        click(people, R.id.page_right);
        // page_right dials the landlord straight away, with no dialog.
        assertEquals("tel:13900000001", call(people).getDataString());

        // the lock: the signer has no fingerprint on it (refused), but opens with a temporary password
        String me = MainApplication.getInstance().getUserModle().getUserId();
        // Opening by user id is refused, because this user never enrolled a fingerprint.
        assertEquals("指纹未录入或已冻结", TestServer.post("device/lock/open", "{\"houseId\":\"h101\",\"userId\":\"" + me + "\",\"devKeyType\":1}").get("msg").getAsString());
        String password = TestServer.post("lock/renter/temp?houseId=h101&userId=" + me, "{}").getAsJsonObject("body").get("password").getAsString();
        // Opening with the temporary password returns code 1 and leaves exactly one record for the
        // open-door list.
        assertEquals(1, TestServer.post("device/lock/open", "{\"houseId\":\"h101\",\"password\":\"" + password + "\",\"devKeyType\":3}").get("code").getAsInt());
        click(people, R.id.open_list);
        LockOpendoorActivity records = next(people, LockOpendoorActivity.class).get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor("open-door record", () -> list.getAdapter().getItemCount() == 1);
        View record = row(list, 0);
        assertEquals("临时密码开门", ((TextView) record.findViewById(R.id.item_password)).getText().toString());
        // The phone is masked: characters 0 to 2 and everything from index 7 are kept, so an
        // 11-digit number shows 3 digits, four asterisks, then 4 digits.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) record.findViewById(R.id.item_phone)).getText().toString());
    }
}

/*
 * Drives the settings screen reached from the launcher's My tab under Robolectric, against a local
 * test server. Each test logs a fresh user in through openSettings, works the screen's controls,
 * and checks both the views and what the server answers afterwards. The server starts once for the
 * class, and the stored user model is cleared after every test, so each login starts from a
 * logged-out app. Steps wait on toasts and conditions through the Ui helpers because the screens'
 * requests answer asynchronously.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Password, mobile, WeChat binding, log out and the other settings, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Mobile number of the user that openSettings logged in; tests compare the screens' shown
     * number with it and ask the server for its SMS codes.
     */
    private String phone;
    /**
     * Kept so later steps can pause and resume the launcher, which makes it redraw its My tab for
     * the current login.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Kept so the WeChat test can pause and resume the settings screen around the switch to WeChat
     * and back.
     */
    private ActivityController<SettingActivity> screen;

    /**
     * Every test in the class talks to the same running server.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Clearing the user model after each test keeps one test's login out of the next, whose
     * openSettings logs in a different user.
     */
    @After
    public void logOut() {
        MainApplication.getInstance().getUserModle().clear();
    }

    /** A new logged-in user with a nickname on the launcher's My tab, then its settings row. */
    private SettingActivity openSettings() throws Exception {
        phone = TestServer.logIn();
        // The nickname is set on the server before the launcher opens, so the My tab loads a named
        // user.
        TestServer.post("lock/user/info/update", "{\"nickName\":\"小居\"}");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get(), R.id.my_Layout);
        // The settings row is tapped only after the My tab's user info has stored this user's
        // mobile, so settings opens with this user's profile.
        waitFor("user info", () -> phone.equals(MainApplication.getInstance().getUserModle().getMobile()));
        click(home.get(), R.id.to_setting_group);
        screen = next(home.get(), SettingActivity.class);
        return screen.get();
    }

    /** Taps a button of the confirm dialog on screen. */
    static void confirm(int button) {
        // Takes the most recently shown dialog, so it must be called right after the click that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // The condition is true at once, so this call does no real waiting on any state.
        waitFor("dialog", () -> true);
    }

    @Test
    public void changeThePasswordBySmsCodeAndByTheOldPassword() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.change_password);
        // Tapping the row only reveals a group with the two ways to change the password; no screen
        // starts yet.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.change_group).getVisibility());
        click(settings, R.id.change_password_mobil);
        ModifyPasswordActivity bySms = next(settings, ModifyPasswordActivity.class).get();
        assertEquals(phone, text(bySms, R.id.login_number_input));
        // The checks come in this order: the SMS code, then the new password's presence, then its
        // length, where the five-character 12345 is refused.
        click(bySms, R.id.submit);
        waitForToast("请输入验证码");
        click(bySms, R.id.login_code_get);
        waitForToast("获取短信验证码成功");
        // The code is the one the test server issued for this phone after the request above.
        type(bySms, R.id.login_code_input, TestServer.sms(phone));
        click(bySms, R.id.submit);
        waitForToast("请输入新密码");
        type(bySms, R.id.login_password_input, "12345");
        click(bySms, R.id.submit);
        waitForToast("新密码长度错误");
        type(bySms, R.id.login_password_input, "newpass1");
        click(bySms, R.id.submit);
        waitForToast("修改成功");
        // The screen finishes itself after a successful change.
        assertTrue(bySms.isFinishing());

        click(settings, R.id.change_password);
        click(settings, R.id.change_password_old);
        ModifyPasswordActivity byOld = next(settings, ModifyPasswordActivity.class).get();
        assertEquals("修改登录密码", text(byOld, R.id.page_title));
        click(byOld, R.id.submit);
        waitForToast("请输入旧密码");
        // The old-password path checks the old password, the confirmation and their match before
        // asking the server, which then refuses secret.
        type(byOld, R.id.pass_old, "secret");
        type(byOld, R.id.pass_new, "newpass2");
        click(byOld, R.id.submit);
        waitForToast("请再次输入密码");
        type(byOld, R.id.pass_new_return, "newpass3");
        click(byOld, R.id.submit);
        waitForToast("两次输入不一致");
        type(byOld, R.id.pass_new_return, "newpass2");
        click(byOld, R.id.submit);
        waitForToast("旧密码错误");
        // newpass1 is the password the SMS path just set, so this attempt succeeds and the
        // password becomes newpass2.
        type(byOld, R.id.pass_old, "newpass1");
        click(byOld, R.id.submit);
        waitForToast("修改成功");
        assertTrue(byOld.isFinishing());

        // Logging in with newpass2 shows the server holds the latest password; code 1 is the
        // success code.
        JsonObject login = TestServer.post("lock/app/v1/token", "{\"mobile\":\"" + phone + "\",\"password\":\"newpass2\"}");
        assertEquals(1, login.get("code").getAsInt());
    }

    @Test
    public void changeTheMobileInTwoSteps() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals(phone, text(settings, R.id.info_mobil));
        click(settings, R.id.change_mobile);
        ModifyMobileActivity modify = next(settings, ModifyMobileActivity.class).get();
        assertEquals(phone, text(modify, R.id.now_mobil));
        click(modify, R.id.submit);
        waitForToast("请输入验证码");
        click(modify, R.id.login_code_get);
        waitForToast("获取短信验证码成功");
        type(modify, R.id.login_code_input, TestServer.sms(phone));
        click(modify, R.id.submit);
        // A verified first code reveals the second group and relabels the submit button; step two
        // needs its own code for the new number.
        waitFor("step two", () -> modify.findViewById(R.id.two_group).getVisibility() == View.VISIBLE);
        assertEquals("完成", text(modify, R.id.submit));

        String newPhone = TestServer.newPhone();
        // Replacing the first two digits with 10 gives a number the format check refuses, e.g.
        // 13912345678 becomes 10912345678.
        type(modify, R.id.login_number_input, "10" + newPhone.substring(2));
        click(modify, R.id.two_input_get);
        waitForToast("请输入正确的手机号码");
        // The user's own number passes the format check, but the server reports it as already
        // registered.
        type(modify, R.id.login_number_input, phone);
        click(modify, R.id.two_input_get);
        waitForToast("该手机号已注册");
        type(modify, R.id.login_number_input, newPhone);
        click(modify, R.id.two_input_get);
        // Waits until an SMS exists for the new number before reading its code.
        waitFor("sms", () -> AccountTest.sms(newPhone) != null);
        type(modify, R.id.two_input, TestServer.sms(newPhone));
        click(modify, R.id.submit);
        waitForToast("修改成功");
        // Hands the modify screen's result back to settings, which shows the new number masked:
        // first three digits, four asterisks, then the last four, e.g. 13912345678 as 139****5678.
        returnResult(settings, modify);
        assertEquals(newPhone.substring(0, 3) + "****" + newPhone.substring(7), text(settings, R.id.info_mobil));

        // the account moved to the new phone, and the login stays valid
        JsonObject info = TestServer.post("lock/user/info", "{}").getAsJsonObject("body");
        assertEquals(newPhone, info.get("mobile").getAsString());
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals("未绑定", text(settings, R.id.change_wechage_blue));
        click(settings, R.id.change_wechat);
        // Without the WeChat package installed the app only shows a toast.
        waitForToast("请安装最新版微信客户端！");

        // A package with WeChat's package name is enough for the second tap to start an activity
        // in that package.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        click(settings, R.id.change_wechat);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.tencent.mm", started.getComponent().getPackageName());
        // Pausing and resuming stands for leaving to WeChat and coming back, with WeChat's
        // authorization answer set up in between.
        screen.pause();
        AccountTest.weChatAnswers("auth-" + TestServer.newPhone());
        screen.resume();
        waitFor("binding", () -> "已绑定".equals(text(settings, R.id.change_wechage_blue)));
        assertEquals("绑定成功", text(settings, R.id.success_tv));
        // The stored user model records the binding too, as bindWX 1.
        assertEquals(1, MainApplication.getInstance().getUserModle().getBindWX());

        click(settings, R.id.change_wechat);
        // When bound, tapping the row asks for confirmation before unbinding.
        confirm(R.id.positiveButton);
        waitFor("unbinding", () -> "未绑定".equals(text(settings, R.id.change_wechage_blue)));
        assertEquals("解除绑定成功", text(settings, R.id.success_tv));
        JsonObject info = TestServer.post("lock/user/info", "{}").getAsJsonObject("body");
        assertEquals(0, info.get("bindWX").getAsInt());
    }

    @Test
    public void logOut_andTheMyTabShowsTheGuest() throws Exception {
        SettingActivity settings = openSettings();
        // The token is saved before logout so the test can show afterwards that the server rejects
        // it.
        String token = MainApplication.getInstance().getUserModle().getToken();
        click(settings, R.id.out_login);
        // Cancelling the dialog keeps the user logged in.
        confirm(R.id.negativeButton);
        assertTrue(MainApplication.getInstance().isLogining());

        click(settings, R.id.out_login);
        confirm(R.id.positiveButton);
        waitFor("logout", () -> !MainApplication.getInstance().isLogining());
        // Logged out, the settings screen hides both the info group and the logout row.
        assertEquals(View.GONE, settings.findViewById(R.id.out_login).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.info_group).getVisibility());

        // the server no longer knows the token
        MainApplication.getInstance().getUserModle().setToken(token);
        // With the old token put back for this single request, the server answers code 4.
        assertEquals(4, TestServer.post("lock/user/info", "{}").get("code").getAsInt());
        // Cleared again so the launcher sees a guest when it resumes.
        MainApplication.getInstance().getUserModle().clear();

        home.pause().resume();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.ll_noligin).getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.ll_ligined).getVisibility());

        // another user, without a nickname, logs in: none of the last user's name shows
        TestServer.logIn();
        home.pause().resume();
        // The new user has no nickname, so the My tab shows the placeholder rather than the
        // previous user's name.
        assertEquals("未设置昵称", text(home.get(), R.id.head_title));
    }

    @Test
    public void notificationsCacheAndAbout() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the screen opens, so settings shows them as off
        // along with the hint.
        shadowOf(notifications).setNotificationsEnabled(false);
        // A 2048-byte file in the cache directory gives the clear-cache action something to
        // delete; only its existence is checked.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = openSettings();
        assertEquals("未开启", text(settings, R.id.notify_tv));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.notify_notify).getVisibility());
        click(settings, R.id.open_notify);
        Intent details = shadowOf(settings).getNextStartedActivity();
        // The notification row opens the system's details page for the app's own package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.brivetia.juu", details.getDataString());

        // clearing the cache: cancel keeps it, confirm empties it
        click(settings, R.id.clear_group);
        confirm(R.id.negativeButton);
        // Cancelling leaves the file in place; confirming deletes it and shows the success group.
        assertTrue(cached.exists());
        click(settings, R.id.clear_group);
        confirm(R.id.positiveButton);
        assertFalse(cached.exists());
        assertEquals("缓存清理完成", text(settings, R.id.success_tv));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.success_group).getVisibility());

        assertEquals("版本号：1.0.0", text(settings, R.id.about_tv));
        click(settings, R.id.about_group);
        SettingAboutActivity about = next(settings, SettingAboutActivity.class).get();
        // The about screen shows the same version text as the settings row.
        assertEquals("版本号：1.0.0", text(about, R.id.about_version));
    }
}

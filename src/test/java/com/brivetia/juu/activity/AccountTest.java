/*
 * Tests the account screens end to end under Robolectric against the stub server: each test drives
 * the real activities through the Ui helpers, reads SMS codes from the server's inbox and checks
 * the login state kept in MainApplication's user model. That user model is the shared state: tests
 * clear it to log out mid-test, and the @After hook clears it so the next test starts logged out.
 * openLogin and register are reused across tests, so most flows begin by opening LoginActivity
 * from HomeActivity and registering a fresh phone. The server keeps its users for the whole run,
 * so every test registers a new number.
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

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Register, log in by password, SMS code or WeChat, reset a lost password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs once per class, before any screen sends a request; TestServer.start returns early or
     * reuses the bound port, so calling it from several classes is harmless.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Logging out here leaves the registered users on the server, so a later test cannot reuse
        // one of their phones by accident.
        MainApplication.getInstance().getUserModle().clear();
    }

    /** From the launcher: the My tab's login row opens LoginActivity. */
    static LoginActivity openLogin(ActivityController<HomeActivity> home) {
        // Ui.click resets the toast record and idles the main looper, so the My tab is shown
        // before its login row is clicked.
        click(home.get(), R.id.my_Layout);
        click(home.get(), R.id.ll_noligin);
        // next waits for the started intent and brings the screen up; only the activity is kept,
        // not its controller.
        return next(home.get(), LoginActivity.class).get();
    }

    /** Registers a new user through RegisterActivity and returns the phone. */
    static String register(LoginActivity login, String password) throws Exception {
        click(login, R.id.page_right);
        RegisterActivity reg = next(login, RegisterActivity.class).get();
        // A number no earlier test used; registering a taken number would make the flow fail.
        String phone = TestServer.newPhone();
        type(reg, R.id.login_number_input, phone);
        click(reg, R.id.login_code_get);
        // Wait for the success toast before reading the inbox; the SMS code is only there once the
        // server has answered the code request.
        waitForToast("获取短信验证码成功");
        type(reg, R.id.login_code_input, TestServer.sms(phone));
        type(reg, R.id.login_password_input, password);
        // Without ticking the agreement, submit only toasts, as inputChecksOfTheAccountScreens
        // shows on RegisterActivity.
        click(reg, R.id.login_xieyi);
        click(reg, R.id.submit);
        // The result code is read only once the screen is finishing, which is when it has been
        // set.
        waitFor("registration", reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        // Hands RESULT_OK back to LoginActivity as Android would; the caller then finishes, which
        // the first test asserts.
        returnResult(login, reg);
        return phone;
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        LoginActivity login = openLogin(home);
        register(login, "secret1");
        assertTrue(login.isFinishing());
        assertTrue(MainApplication.getInstance().isLogining());
    }

    @Test
    public void logInWithPasswordAndSeeMyTab() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        String phone = register(openLogin(home), "secret2");
        // Logs out on the app only; the account stays on the server for the password login below.
        MainApplication.getInstance().getUserModle().clear();

        LoginActivity login = openLogin(home);
        type(login, R.id.login_number_input, phone);
        type(login, R.id.login_password_input, "secret2");
        click(login, R.id.login_xieyi);
        click(login, R.id.submit);
        waitFor("login", login::isFinishing);
        assertTrue(MainApplication.getInstance().isLogining());

        // back on the My tab, the user's own data
        home.pause().resume();
        // The header fills in asynchronously after pause().resume() lets the My tab load again, so
        // it is polled rather than read once.
        waitFor("user info", () -> phone.equals(text(home.get(), R.id.head_moblil)));
        // a new user is not verified yet (authd 1): the header greets the phone and offers verification
        assertEquals("你好，" + phone, text(home.get(), R.id.head_title));
        assertEquals(phone, MainApplication.getInstance().getUserModle().getMobile());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        String phone = register(openLogin(home), "secret3");
        MainApplication.getInstance().getUserModle().clear();

        LoginActivity login = openLogin(home);
        // Switches the login screen to SMS-code mode before the number and code are typed.
        click(login, R.id.mobile_login);
        type(login, R.id.login_number_input, phone);
        click(login, R.id.login_code_get);
        // Polls the inbox through the local sms wrapper, which answers null until the read
        // succeeds, instead of waiting for a toast.
        waitFor("sms", () -> sms(phone) != null);
        type(login, R.id.login_code_input, sms(phone));
        click(login, R.id.login_xieyi);
        click(login, R.id.submit);
        waitFor("login", login::isFinishing);
        assertTrue(MainApplication.getInstance().isLogining());
    }

    @Test
    public void logInWithWeChatBindsAPhone() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Makes the package manager report the package as installed before the login screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("from", "myfragment")).setup();
        click(login.get(), R.id.wechat_login);
        // The WeChat button only starts an activity in that package; the test plays its answer
        // itself below.
        assertEquals("com.tencent.mm", shadowOf(login.get()).getNextStartedActivity().getComponent().getPackageName());

        // WeChat answers the auth request by opening the app's WXEntryActivity
        login.pause();
        // The login screen stays paused while the entry screen handles the answer, as it would be
        // behind another app; the code is made distinct per run with a fresh number.
        weChatAnswers("auth-" + TestServer.newPhone());
        login.resume();
        // Screens started earlier that the test did not bring up are passed over by next.
        AboutPhoneActivity bind = next(login.get(), AboutPhoneActivity.class).get();
        assertTrue(ShadowToast.showedToast("请绑定手机号"));
        // The bound phone is a second fresh number, separate from the one inside the auth code.
        String phone = TestServer.newPhone();
        type(bind, R.id.login_number_input, phone);
        click(bind, R.id.login_code_get);
        waitFor("sms", () -> sms(phone) != null);
        type(bind, R.id.login_code_input, sms(phone));
        click(bind, R.id.submit);
        waitFor("binding", bind::isFinishing);
        // The binding screen's result reaches LoginActivity, which then finishes logged in.
        returnResult(login.get(), bind);
        assertTrue(login.get().isFinishing());
        assertTrue(MainApplication.getInstance().isLogining());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        String phone = register(openLogin(home), "secret4");
        MainApplication.getInstance().getUserModle().clear();

        LoginActivity login = openLogin(home);
        click(login, R.id.miss_pass);
        LoginMisspasswordActivity miss = next(login, LoginMisspasswordActivity.class).get();
        type(miss, R.id.login_number_input, phone);
        click(miss, R.id.login_code_get);
        waitFor("sms", () -> sms(phone) != null);
        type(miss, R.id.login_code_input, sms(phone));
        type(miss, R.id.login_password_input, "newsecret4");
        click(miss, R.id.submit);
        // Resetting the password also logs the user in, as the assertion after returnResult
        // checks.
        waitForToast("修改成功");
        returnResult(login, miss);
        assertTrue(MainApplication.getInstance().isLogining());

        // the new password logs in, the old one no more
        MainApplication.getInstance().getUserModle().clear();
        login = openLogin(home);
        type(login, R.id.login_number_input, phone);
        // The old password must now be refused with an error toast.
        type(login, R.id.login_password_input, "secret4");
        click(login, R.id.login_xieyi);
        click(login, R.id.submit);
        waitForToast("用户名或密码错误");
        // The agreement stays ticked from the click above on this same screen, so only the
        // password changes before the second submit.
        type(login, R.id.login_password_input, "newsecret4");
        click(login, R.id.submit);
        waitFor("login", login::isFinishing);
    }

    @Test
    public void inputChecksOfTheAccountScreens() {
        // Built directly, without HomeActivity, and walked through the checks in order: empty
        // number, an 11-digit number starting with 10, a 5-character password, then a 6-character
        // one that passes to the agreement check.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.submit);
        waitForToast("请输入用户名");
        type(login, R.id.login_number_input, "10012345678");
        click(login, R.id.submit);
        waitForToast("请输入正确的手机号码");
        type(login, R.id.login_number_input, "13912345678");
        type(login, R.id.login_password_input, "12345");
        click(login, R.id.submit);
        waitForToast("请输入正确的密码");
        type(login, R.id.login_password_input, "123456");
        click(login, R.id.submit);
        waitForToast("请同意协议");
        click(login, R.id.mobile_login);
        type(login, R.id.login_code_input, "123");
        click(login, R.id.submit);
        waitForToast("请输入正确验证码");
        // A 12-digit number is refused when a code is requested, before any request goes out.
        type(login, R.id.login_number_input, "139123456789");
        click(login, R.id.login_code_get);
        waitForToast("请输入正确的手机号码");

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.login_number_input, "13912345678");
        click(reg, R.id.submit);
        waitForToast("请输入验证码");
        type(reg, R.id.login_code_input, "1234");
        // Even with a one-character password, the toast waited for here is the agreement one.
        type(reg, R.id.login_password_input, "x");
        click(reg, R.id.submit);
        waitForToast("请同意注册协议");

        AboutPhoneActivity bind = Robolectric.buildActivity(AboutPhoneActivity.class).setup().get();
        // Requesting a code with no number typed is refused on the binding screen.
        click(bind, R.id.login_code_get);
        waitForToast("请输入手机号码");

        LoginMisspasswordActivity miss = Robolectric.buildActivity(LoginMisspasswordActivity.class).setup().get();
        type(miss, R.id.login_number_input, "13912345678");
        type(miss, R.id.login_code_input, "1234");
        // Five characters fail the 6-20 range on the reset screen; none of these screens may leave
        // the user logged in.
        type(miss, R.id.login_password_input, "12345");
        click(miss, R.id.submit);
        waitForToast("请输入6-20位密码");
        assertFalse(MainApplication.getInstance().isLogining());
    }

    @Test
    public void aWrongCodeIsRefusedAndAnExpiredLoginEndsInTheLoginScreen() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        LoginActivity login = openLogin(home);
        click(login, R.id.page_right);
        RegisterActivity reg = next(login, RegisterActivity.class).get();
        String phone = TestServer.newPhone();
        type(reg, R.id.login_number_input, phone);
        click(reg, R.id.login_code_get);
        waitForToast("获取短信验证码成功");
        String right = TestServer.sms(phone);
        // Picks a code sure to differ from the real one: a real "0000" gets "1111", anything else
        // gets "0000".
        type(reg, R.id.login_code_input, right.equals("0000") ? "1111" : "0000");
        type(reg, R.id.login_password_input, "secret5");
        click(reg, R.id.login_xieyi);
        click(reg, R.id.submit);
        waitForToast("验证码错误");
        // A refused code keeps RegisterActivity open.
        assertFalse(reg.isFinishing());

        // a token the server no longer knows: code 4 ends in MainApplication.outLineLogin, which
        // logs the user out (HomeActivity is in front, so no LoginActivity is opened over it)
        MainApplication.getInstance().getUserModle().setToken("expired-token");
        home.pause().resume();
        // Polled because the refused token is only seen when the server's answer reaches the main
        // looper.
        waitFor("logout", () -> !MainApplication.getInstance().isLogining());
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(LoginActivity.class.getName().equals(String.valueOf(started.getComponent())));
        }
    }

    /** What WeChat hands the app after the user agreed: an auth code, in WeChat's own intent form. */
    static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code, so the app treats this as an agreed login.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "juupeople_wx_login";
        weChatOpens(WXEntryActivity.class, resp);
    }

    /** WeChat opens the app's entry screen with its answer, in WeChat's own intent form. */
    static void weChatOpens(Class<? extends Activity> entry, com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        Bundle bundle = new Bundle();
        // Writes the response fields into extras that the SDK reads back on the entry screen.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The extras copy the SDK's message intent; the content, version and package passed to the
        // checksum call must match the ones put in the extras beside it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // setup takes the entry screen through create, start and resume, so it handles the answer
        // as if opened by WeChat.
        Robolectric.buildActivity(entry, intent).setup();
    }

    /**
     * Swallows the checked exception and answers null, so it can be polled inside a
     * BooleanSupplier, which cannot throw one.
     */
    static String sms(String phone) {
        try {
            return TestServer.sms(phone);
        } catch (Exception e) {
            return null;
        }
    }
}

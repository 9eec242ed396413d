/*
 * Checks where launcher entries lead. React Native entries open RnActivity with the module name,
 * token and user id. Coupons and home services open WebViewActivity with a URL and request
 * headers. The page's bridge methods are called directly on WebViewActivity. Tab pages are reached
 * through the ViewPager adapter's fragments because several pages reuse the same view ids. Each
 * test builds its own launcher, and logOut clears the user after every test, so a test starts with
 * no session.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The React Native screens (their stand-in shows the component and what RnActivity hands
 * it), coupons, home services, the in-app browser and its JS bridge "justTest".
 */
@RunWith(RobolectricTestRunner.class)
public class RnAndWebTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        MainApplication.getInstance().getUserModle().clear();
    }

    /** What the React Native stand-in shows: the component's name and its launch options. */
    static String rnText(RnActivity rn) {
        // The first content child is a TextView listing the module and its launch options line by
        // line. The tests compare its whole text.
        return ((TextView) ((ViewGroup) rn.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** Taps a view of the launcher's tab page (pages hold views with the same ids). */
    static void tap(HomeActivity home, int tab, int page, int id) {
        click(home, tab);
        // Takes the fragment for the page index from the pager's adapter and searches only its
        // view. A lookup from the activity could find a view with the same id on another page.
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter()).getItem(page);
        // isShown confirms the view is visible on the tab just opened, not only present in the
        // hierarchy.
        assertTrue(f.getView().findViewById(id).isShown());
        f.getView().findViewById(id).performClick();
        // Idles the main looper so the activity or dialog the click opens is there for the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view));
    }

    @Test
    public void reactNativeModulesAndCouponsGetTheUser() throws Exception {
        // a guest signing in is sent to log in first
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without a session, the sign-in entry leads to the login screen.
        tap(guest, R.id.home_layout, 0, R.id.home_sign_lin);
        next(guest, LoginActivity.class);

        // Logs in through the MessagesTest helper and reads the token afterwards, so the expected
        // text uses the current session.
        MessagesTest.logInToday();
        String token = MainApplication.getInstance().getUserModle().getToken();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user id arrives asynchronously after the launcher starts. The React Native options
        // include it, so it must be present before the entries are tapped.
        waitFor("the user's information", () -> MainApplication.getInstance().getUserModle().getUserId() != null
                && !MainApplication.getInstance().getUserModle().getUserId().isEmpty());
        String userId = MainApplication.getInstance().getUserModle().getUserId();

        tap(home, R.id.my_Layout, 3, R.id.to_req_house);
        // The expected text names the container, then mouleName, token and userId, one per line,
        // spelled exactly as the screen writes them.
        assertEquals("smartRn\nmouleName: applyHouse\ntoken: " + token + "\nuserId: " + userId,
                rnText(next(home, RnActivity.class).get()));
        tap(home, R.id.home_layout, 0, R.id.home_sign_lin);
        assertEquals("smartRn\nmouleName: Integral\ntoken: " + token + "\nuserId: " + userId,
                rnText(next(home, RnActivity.class).get()));

        tap(home, R.id.my_Layout, 3, R.id.to_wall_lin1);
        ShadowWebView coupons = web(next(home, WebViewActivity.class).get());
        // The coupon page is loaded with the token and an android clientType as extra HTTP
        // headers.
        assertEquals("http://juu-h5.example/#/pages/coupon/coupon", coupons.getLastLoadedUrl());
        assertEquals(token, coupons.getLastAdditionalHttpHeaders().get("token"));
        assertEquals("android", coupons.getLastAdditionalHttpHeaders().get("clientType"));
    }

    @Test
    public void homeServicesOpenTheirPagesOrSayNotOpenYet() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.service_Layout, 2, R.id.service_clean0);
        assertEquals("http://h5.service.example/#/pages/homeService/homeService",
                web(next(home, WebViewActivity.class).get()).getLastLoadedUrl());
        tap(home, R.id.service_Layout, 2, R.id.clean_Group_2);
        assertEquals("http://h5.service.example/#/pages/homeService/detail/serviceDetail?index=2",
                web(next(home, WebViewActivity.class).get()).getLastLoadedUrl());

        // A service that is not open yet shows a dialog instead of a page, and the dialog's
        // dismiss button closes it.
        tap(home, R.id.service_Layout, 2, R.id.service_clean1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_dissmiss).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thePageAsksTheBridgeForTheTokenToastsLoginAndLogout() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.service_Layout, 2, R.id.service_clean0);
        WebViewActivity page = next(home, WebViewActivity.class).get();
        WebView view = page.findViewById(R.id.web_view);
        // Replays the page-start callback for the loaded URL, since the bridge's answer depends on
        // the page that started.
        web(page).getWebViewClient().onPageStarted(view, web(page).getLastLoadedUrl(), null);
        // With no session, the bridge answers with the string false rather than a token.
        assertEquals("false", page.getToken());
        page.toLogin();
        next(page, LoginActivity.class);

        TestServer.logIn();
        // After login, the same page gets the current token without another page start.
        assertEquals(MainApplication.getInstance().getUserModle().getToken(), page.getToken());
        // a link to another site: its page does not get the token
        web(page).getWebViewClient().onPageStarted(view, "http://other.example/", null);
        assertEquals("false", page.getToken());
        page.toastShow("已领取优惠券");
        waitForToast("已领取优惠券");
        // Logging out through the bridge ends the session, withholds the token again, and opens
        // the login screen.
        page.outLogin();
        assertFalse(MainApplication.getInstance().isLogining());
        assertEquals("false", page.getToken());
        next(page, LoginActivity.class);
    }
}

/*
 * Exercises the launcher's home tab against a TestServer that is started once per class. It covers
 * the first-start estate picker, both with a granted location fix and with a denied permission,
 * and the feed of a saved estate. It also covers the screens the feed starts, and the update
 * dialog together with its download service. Network answers arrive asynchronously, so the helpers
 * poll through Ui.waitFor while the main looper is pumped. homeOf writes the estate into SPUtils
 * before setup, so the launcher loads that feed instead of the picker. started drains started
 * Intents until it reaches one with a component, and dialogWith returns the newest showing dialog
 * that holds a given view.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.service.DownloadService;
import com.brivetia.juu.util.SPUtils;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choose the home estate, the home feed, the app update: the launcher's home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * A single server serves every test in the class, so all tests share its data.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A first start: after 1.5 s the launcher offers the estates. */
    static HomeActivity firstStart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advancing main-looper time by 1.5 s lets the launcher's delayed offer of the picker run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return picker(home);
    }

    static HomeActivity picker(HomeActivity home) {
        RecyclerView list = estates(home);
        waitFor("the estate picker", () -> {
            // Each poll advances the looper by 20 ms, so queued and delayed UI work runs between
            // checks. The picker counts as ready only when it is shown and its first row is bound,
            // because row() reads view holders by position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return home.findViewById(R.id.switch_east).isShown() && list.findViewHolderForAdapterPosition(0) != null;
        });
        return home;
    }

    /** The picker's list (the tabs' pages have lists of that id too). */
    static RecyclerView estates(HomeActivity home) {
        // Searching inside switch_east first keeps the lookup off the same-id lists on the tab
        // pages.
        return home.findViewById(R.id.switch_east).findViewById(R.id.recyclerview);
    }

    static String row(HomeActivity home, int position, int id) {
        RecyclerView list = estates(home);
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so callers wait
        // through picker() first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void chooseTheNearestEstate() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location, enables the network provider and feeds a fix stamped with the
        // current time, so the picker can sort estates by distance from this point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5575);
        here.setLongitude(113.9530);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);

        HomeActivity home = firstStart();
        // With a location, the header reads 附近小区 and each row carries its distance, nearest first;
        // here 桃源村 is 78m away.
        assertEquals("附近小区", text(home, R.id.east_tv1));
        assertEquals("桃源村", row(home, 0, R.id.east_tv0));
        assertEquals("78m", row(home, 0, R.id.east_tv1));
        assertEquals("海岸花园", row(home, 1, R.id.east_tv0));
        // On a first start nothing has been chosen, so the picker hides its back button.
        assertEquals(View.GONE, home.findViewById(R.id.page_back).getVisibility());

        RecyclerView list = estates(home);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(home.findViewById(R.id.switch_east).isShown());
        // Choosing the row stores its id, e2, under home_estateId, and the home feed is then
        // loaded for that id.
        assertEquals("e2", SPUtils.get("home_estateId", ""));
        assertEquals("桃源村", text(home, R.id.home_address));
        waitFor("e2's activity", () -> "亲子绘画".equals(text(home, R.id.home_activity_name)));

        // once chosen, the picker shows the estate and back closes it
        click(home, R.id.home_address_group);
        assertTrue(home.findViewById(R.id.switch_east).isShown());
        assertTrue(home.findViewById(R.id.page_back).isShown());
        click(home, R.id.page_back);
        assertFalse(home.findViewById(R.id.switch_east).isShown());
    }

    @Test
    public void withoutLocationAllEstatesAndNoWayBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Feeds the denial straight into the permission callback, so the launcher takes its
        // no-location path without a system dialog.
        home.onRequestPermissionsResult(321, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        picker(home);
        // Without a location, the header reads 全部小区, rows carry an empty distance, and the order
        // changes, with 海岸花园 first.
        assertEquals("全部小区", text(home, R.id.east_tv1));
        assertEquals("海岸花园", row(home, 0, R.id.east_tv0));
        assertEquals("", row(home, 0, R.id.east_tv1));

        // nothing chosen yet: back does not close the picker
        home.onBackPressed();
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        assertTrue(home.findViewById(R.id.switch_east).isShown());
    }

    /** The screen the home tab starts, its Intent only (those screens are other jobs'). */
    static Intent started(Activity home) {
        Intent[] next = new Intent[1];
        waitFor("a screen to start", () -> {
            // Intents without a component are skipped, so only an explicit screen start is
            // returned. The one-slot array carries the result out of the lambda, since a lambda
            // can only capture effectively final locals.
            Intent intent = shadowOf(home).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) intent = shadowOf(home).getNextStartedActivity();
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    static void assertWeb(Intent intent, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The web screen takes the page address it loads from the url_h5 extra.
        assertEquals(url, intent.getStringExtra("url_h5"));
    }

    /** Taps a child view of a list row (the rows' child clicks come from the list's touches). */
    static void tap(RecyclerView list, int position, int id) {
        // Goes through Ui.tapOn with the list, because a row's child clicks are dispatched from
        // the list's touch handling and not from the child's performClick.
        com.brivetia.juu.Ui.tapOn(list, list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    static HomeActivity homeOf(String estateId, String estateName) {
        // Saving both the id and the name before setup makes the launcher skip the picker and
        // request this estate's feed.
        SPUtils.put("home_estateId", estateId);
        SPUtils.put("home_estateName", estateName);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void browseTheFeed() throws Exception {
        String phone = TestServer.logIn();
        // Posting 100 parcels for the logged-in phone pushes the count past 99, so the badge reads
        // 99+.
        for (int i = 0; i < 100; i++) {
            TestServer.post("admin/parcel", "{\"mobile\":\"" + phone + "\",\"estateId\":\"e2\",\"expressName\":\"顺丰速运\",\"waybillNum\":\"SF" + i + "\"}");
        }
        HomeActivity home = homeOf("e2", "桃源村");
        waitFor("the feed", () -> "亲子绘画".equals(text(home, R.id.home_activity_name)));
        assertEquals("桃源村", text(home, R.id.home_address));
        assertEquals("99+", text(home, R.id.home_fast_mail_number));
        assertEquals("活动开始时间", text(home, R.id.home_activity_type));
        assertTrue(home.findViewById(R.id.home_activity_price2).isShown());
        assertTrue(home.findViewById(R.id.limittime_group_idor).isShown());

        // The banner widget keeps its ViewPager as its first child; the test waits until that
        // pager holds three pages before tapping one.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.detail_banner)).getChildAt(0);
        waitFor("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        banner.getChildAt(0).performClick();
        assertWeb(started(home), "http://h5.example/#/pages/activity/spring-market");

        ViewGroup news = home.findViewById(R.id.upview1);
        assertEquals(3, news.getChildCount());
        assertEquals("租房合同签订前，这五件事一定要确认", ((TextView) news.getChildAt(0).findViewById(R.id.rooling_tv1)).getText());
        news.getChildAt(1).performClick();
        assertWeb(started(home), "http://h5.example/#/pages/information/detail?id=news2");
        click(home, R.id.home_loca_news);
        assertWeb(started(home), "http://h5.example/#/pages/information/information");

        // the shop's flash sales, the soonest to end first, and its daily picks, each opening its detail
        RecyclerView seckill = home.findViewById(R.id.limittime_recyclerview);
        // Two flash-sale items are shown; tapping the semicircle of row 1 must open that item's
        // goods detail.
        assertEquals(2, seckill.getAdapter().getItemCount());
        tap(seckill, 1, R.id.home_semicircle);
        Intent goods = started(home);
        assertEquals(JuCarefullyDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertGoods(goods, "东北五常大米 5kg", "49.9");
        RecyclerView everyday = home.findViewById(R.id.everyday_recyclerview);
        everyday.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertGoods(started(home), "进口香蕉 2kg", "15.8");

        click(home, R.id.home_activity_jump);
        Intent activity = started(home);
        assertEquals(CircleSelectDetailActivity.class.getName(), activity.getComponent().getClassName());
        // The activity detail screen is opened with the activity id a2 and type 1. The test then
        // builds that screen from the same Intent to check that it loads the matching content.
        assertEquals("a2", activity.getStringExtra("ActivityId"));
        assertEquals(1, activity.getIntExtra("type", 0));
        CircleSelectDetailActivity detail = Robolectric.buildActivity(CircleSelectDetailActivity.class, activity).setup().get();
        waitFor("the activity's detail", () -> "亲子绘画".equals(text(detail, R.id.detail_title)));
        assertEquals("小朋友的绘画课", text(detail, R.id.detail_det));

        // the community's recommended notes, newest first
        RecyclerView notes = home.findViewById(R.id.home_acitivity_recyclerview);
        assertEquals(2, notes.getAdapter().getItemCount());
        // Row 0 is the newest note; its item_group tap opens the note detail, which is then built
        // from the Intent.
        tap(notes, 0, R.id.item_group);
        Intent note = started(home);
        assertEquals(TieZiDetailActivity.class.getName(), note.getComponent().getClassName());
        TieZiDetailActivity noteDetail = Robolectric.buildActivity(TieZiDetailActivity.class, note).setup().get();
        waitFor("the note's detail", () -> text(noteDetail, R.id.tiezi_content).equals("今晚夜跑5公里，一起来"));
        RecyclerView comments = noteDetail.findViewById(R.id.recyclerview);
        waitFor("its comment", () -> comments.getChildCount() == 1
                && "算我一个，门口见".equals(((TextView) comments.getChildAt(0).findViewById(R.id.item_comment)).getText().toString()));
        // The note detail must not have shown the 帖子不存在 toast.
        assertFalse(ShadowToast.showedToast("帖子不存在"));
    }

    static void assertGoods(Intent intent, String name, String price) {
        JuCarefullyDetailActivity detail = Robolectric.buildActivity(JuCarefullyDetailActivity.class, intent).setup().get();
        waitFor(name + "'s detail", () -> name.equals(text(detail, R.id.goodedetail_name)));
        assertEquals(price, text(detail, R.id.indic_price));
    }

    @Test
    public void feedOfAGoneEstateAndGuestEntries() {
        // e404 is an estate id the server refuses, so the feed request ends in the refusal toast.
        HomeActivity home = homeOf("e404", "已拆除小区");
        // (the other tabs' requests may toast after it)
        waitFor("the refusal", () -> ShadowToast.showedToast("小区不存在，请重新选择小区"));
        // After the refusal, the activity block and the parcel badge both stay hidden.
        assertFalse(home.findViewById(R.id.home_activity).isShown());
        assertFalse(home.findViewById(R.id.home_fast_mail_number).isShown());

        // a guest is sent to log in first
        click(home, R.id.home_fast_mail);
        Intent login = started(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The from extra tells the login screen which screen sent the guest, here HomeFragment.
        assertEquals("HomeFragment", login.getStringExtra("from"));
        click(home, R.id.home_sign_lin);
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    static Dialog dialogWith(int id) {
        // The dialog must also contain the wanted view, because the latest dialog is not
        // necessarily the one the test is waiting for.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateTheApp() {
        HomeActivity home = homeOf("e1", "海岸花园");
        // Building the launcher alone is enough to bring up the update dialog, whose content text
        // comes from the server.
        Dialog update = dialogWith(R.id.dialog_update_sure);
        assertEquals("修复已知问题，提升稳定性", ((TextView) update.findViewById(R.id.dialog_update_content)).getText().toString());
        update.findViewById(R.id.dialog_update_sure).performClick();
        Dialog progress = dialogWith(R.id.progress_tv);

        // Confirming the update records a DownloadService start. Robolectric does not run started
        // services, so the test builds the service from that Intent and calls startCommand itself.
        Intent download = shadowOf(home).getNextStartedService();
        // The download url is the juu.api.url system property followed by the package path.
        assertEquals(System.getProperty("juu.api.url") + "download/juu-1.1.0.apk", download.getStringExtra("url"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        waitFor("the download", () -> "100%".equals(((TextView) progress.findViewById(R.id.progress_tv)).getText().toString()));
        Intent[] install = new Intent[1];
        // The installer is looked for on the application's shadow instead of the activity's.
        waitFor("the installer", () -> (install[0] = shadowOf(home.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The installer Intent is ACTION_VIEW with the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void updateLaterOrFailed() {
        HomeActivity home = homeOf("e1", "海岸花园");
        dialogWith(R.id.dialog_update_cancel).findViewById(R.id.dialog_update_cancel).performClick();
        // Cancelling the update starts no service.
        assertNull(shadowOf(home).getNextStartedService());

        // a package the server no longer offers
        Intent old = new Intent(home, DownloadService.class)
                .putExtra("url", System.getProperty("juu.api.url") + "download/juu-1.0.5.apk")
                .putExtra("packageName", home.getPackageName());
        // Builds the service directly for a package url the server does not offer; the download
        // ends in the 下载失败 toast.
        Robolectric.buildService(DownloadService.class, old).create().startCommand(0, 1);
        waitFor("the failure", () -> ShadowToast.showedToast("下载失败"));
    }
}

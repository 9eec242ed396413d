/*
 * Exercises the message centre under Robolectric against TestServer: messages are created on the
 * server through admin/message and then read in the app. openMessages reaches
 * NotifyMessageActivity from the launcher's 生活 tab, and logInToday logs a user in with the token
 * marked as refreshed now. The tests cover paging through notices, unread counts and marking all
 * read, opening each message's screen, and the push path. On that path a JPush notification-opened
 * broadcast leads to the messages screen, and when logged out, on to the login screen. started
 * reads the activity starts the app recorded, because Robolectric records them instead of
 * launching them.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.jpush.android.api.JPushInterface;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.Ui;
import com.brivetia.juu.mvp.modle.NotifyMessageModle;
import com.brivetia.juu.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Read message notifications, open a push notification. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        MainApplication.getInstance().getUserModle().clear();
    }

    /** The admin side sends the user a message (stubs/server admin/message). */
    static void send(String phone, String group, String title, String desc, String page) throws Exception {
        // The values are pasted into the JSON text as they are, so callers pass plain text without
        // quotes; userName and msgType are the same for every message.
        TestServer.post("admin/message", "{\"mobile\":\"" + phone + "\",\"msgTypeGroup\":\"" + group + "\",\"title\":\""
                + title + "\",\"desc\":\"" + desc + "\",\"page\":\"" + page + "\",\"userName\":\"小王\",\"msgType\":\"NOTE_GREAT\"}");
    }

    /** What the app last started outside an activity (passing over what the system handles). */
    static Intent started(Application app) {
        // Runs whatever is queued on the main looper first, so a broadcast sent just before has
        // been handled and its activity start recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(app).getNextStartedActivity();
        return intent;
    }

    /**
     * Logs a new user in on the app as if the token had been refreshed today, so the launcher
     * does not refresh it again while its pages ask with it.
     */
    static String logInToday() throws Exception {
        String phone = TestServer.logIn();
        SPUtils.put("old_time", System.currentTimeMillis());
        return phone;
    }

    static boolean shown(NotifyMessageActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** From the launcher: the 生活 tab, once its unread badge shows, then its message button. */
    static NotifyMessageActivity openMessages() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits on the unread badge, so the sent messages have reached the launcher before the tab
        // is clicked.
        waitFor("the unread badge on the 生活 tab", () -> home.get().findViewById(R.id.life_Layout_round).isShown());
        click(home.get(), R.id.life_Layout);
        ViewPager pager = home.get().findViewById(R.id.viewPager);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.home_message).performClick();
        return next(home.get(), NotifyMessageActivity.class).get();
    }

    @Test
    public void noticesPageToTheirEnd() throws Exception {
        String phone = logInToday();
        for (int i = 1; i <= 25; i++) send(phone, "NOTICE", "通知" + i, "第" + i + "条", "");
        NotifyMessageActivity msg = openMessages();
        click(msg, R.id.message_notice_group);
        RecyclerView list = msg.findViewById(R.id.recyclerview);
        // The first page holds ten of the 25 notices.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // the server pages by ten: pulling up at the end of the list brings pages 2 and 3, then
        // an empty page ends loading more
        for (int shown : new int[]{20, 25, 25}) {
            Ui.pullUp(list);
            waitFor(shown + " notices", () -> list.getAdapter().getItemCount() == shown);
            Ui.settle();
        }
        // No load is still running after the empty page.
        assertFalse(((SmartRefreshLayout) list.getParent()).isLoading());
        // Index 24, the last item, holds the first notice sent, so the list runs newest first.
        assertEquals("第1条", ((NotifyMessageModle) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(24)).getDesc());
    }

    @Test
    public void readMessagesByCategoryMarkReadAndOpenTheirScreens() throws Exception {
        String phone = logInToday();
        send(phone, "NOTICE", "系统维护", "今晚系统维护", "");
        send(phone, "NOTICE", "积分到账", "签到积分可兑换", "POINTS_EXCHANGE");
        send(phone, "GREAT", "", "赞了你的帖子", "NOTE");

        NotifyMessageActivity msg = openMessages();

        waitFor("the unread counts", () -> shown(msg, R.id.message_notice_number));
        // Two notices and one like were sent. The notice preview shows the later notice, and the
        // reply group received nothing, so it hides both its count and its preview.
        assertEquals("2", text(msg, R.id.message_notice_number));
        assertEquals("积分到账", text(msg, R.id.message_notice_tv));
        assertEquals("1", text(msg, R.id.message_great_number));
        assertEquals("赞了你的帖子", text(msg, R.id.message_great_tv));
        assertTrue(!shown(msg, R.id.message_reply_number) && !shown(msg, R.id.message_reply_tv));

        assertEquals("全部已读", text(msg, R.id.page_right));
        // Marking all as read hides both counts.
        click(msg, R.id.page_right);
        waitFor("all read", () -> !shown(msg, R.id.message_notice_number) && !shown(msg, R.id.message_great_number));

        click(msg, R.id.message_notice_group);
        assertEquals("系统通知", text(msg, R.id.page_title1));
        RecyclerView list = msg.findViewById(R.id.recyclerview);
        // Waits for the adapter count and for the laid-out children, because the rows are read
        // with getChildAt.
        waitFor("the notices", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("积分到账", ((TextView) list.getChildAt(0).findViewById(R.id.item_NOTICE_name)).getText().toString());
        assertEquals("今晚系统维护", ((TextView) list.getChildAt(1).findViewById(R.id.item_NOTICE_desc)).getText().toString());
        // Row 0 is the notice sent with page POINTS_EXCHANGE, and tapping it opens RnActivity on
        // the Integral module.
        list.getChildAt(0).performClick();
        RnActivity rn = next(msg, RnActivity.class).get();
        assertTrue(RnAndWebTest.rnText(rn).contains("mouleName: Integral"));

        // a category without messages says so
        click(msg, R.id.page_back1);
        click(msg, R.id.message_reply_group);
        // An empty category shows a single placeholder row.
        waitFor("the empty reply list", () -> list.getChildCount() == 1 && list.getChildAt(0).isShown());
        assertEquals("暂无回复信息", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void aPushNotificationOpensTheMessagesAndBackGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same notification-opened intent, addressed to the app's package, is broadcast twice:
        // once logged out and once logged in.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "系统通知")
                .putExtra(JPushInterface.EXTRA_ALERT, "您有新的消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}");

        // logged out: the messages ask for a login
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The launcher is paused and stopped before the broadcast, as when the app sits in the
        // background.
        home.pause().stop();
        app.sendBroadcast(opened);
        Intent started = started(app);
        assertEquals(NotifyMessageActivity.class.getName(), started.getComponent().getClassName());
        // The start comes from a broadcast receiver rather than an activity, which is why Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Robolectric only records the start, so the test builds the activity from the recorded
        // intent.
        Robolectric.buildActivity(NotifyMessageActivity.class, started).setup();
        waitForToast("登录失效，请重新登录");
        waitFor("the login screen", () -> {
            // Each poll consumes recorded starts until one of them names LoginActivity.
            Intent login = started(app);
            return login != null && LoginActivity.class.getName().equals(login.getComponent().getClassName());
        });

        String phone = TestServer.logIn();
        send(phone, "NOTICE", "订单已发货", "您的订单已发货", "");
        app.sendBroadcast(opened);
        // Now logged in with a notice waiting, the rebroadcast's recorded intent opens a messages
        // screen that loads the unread count.
        NotifyMessageActivity msg = Robolectric.buildActivity(NotifyMessageActivity.class, started(app)).setup().get();
        waitFor("the unread count", () -> shown(msg, R.id.message_notice_number));
        assertEquals("订单已发货", text(msg, R.id.message_notice_tv));
        click(msg, R.id.page_back);
        // Going back from the messages screen starts HomeActivity and finishes this screen.
        next(msg, HomeActivity.class);
        assertTrue(msg.isFinishing());
    }
}

package com.brivetia.juu.fragment;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.activity.CircleHomepageActivity;
import com.brivetia.juu.activity.HomeActivity;
import com.brivetia.juu.activity.SingleShowActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J33-J42: the community circles of the Life tab. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        MainApplication.getInstance().getUserModle().clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view inside a list row, as the user does. */
    static void tapInRow(RecyclerView list, int row, int id) {
        waitFor("row " + row, () -> list.getChildCount() > row);
        View v = id == 0 ? list.getChildAt(row) : list.getChildAt(row).findViewById(id);
        v.performClick();
        idle();
    }

    static HomeActivity lifeTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.life_Layout);
        return home;
    }

    @Test
    public void browseCirclesJoinWithNicknameThenCompleteProfile() throws Exception {
        TestServer.logIn();
        HomeActivity home = lifeTab();
        click(home, R.id.circle_life_ll);
        RecyclerView types = home.findViewById(R.id.left_recycler);
        RecyclerView circles = home.findViewById(R.id.right_recyclerview);
        waitFor("circle types", () -> types.getChildCount() == 4);
        tapInRow(types, 1, 0);
        waitFor("circles of 生活", () -> circles.getChildCount() == 2);
        assertEquals("美食分享", ((TextView) circles.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        tapInRow(circles, 0, 0);
        CircleHomepageActivity page = next(home, CircleHomepageActivity.class).get();
        waitFor("circle info", () -> "+加入".equals(((TextView) page.findViewById(R.id.page_join0)).getText().toString()));
        click(page, R.id.page_join0);
        Dialog nick = ShadowDialog.getLatestDialog();
        nick.findViewById(R.id.share_dialog_diss).performClick();
        waitForToast("请输入您的昵称");
        ((TextView) nick.findViewById(R.id.edit_input)).setText("小明");
        nick.findViewById(R.id.share_dialog_diss).performClick();
        waitFor("joined", () -> "已加入".equals(((TextView) page.findViewById(R.id.page_join0)).getText().toString()));
        Dialog joinedDialog = ShadowDialog.getLatestDialog();
        assertEquals("美食分享", ((TextView) joinedDialog.findViewById(R.id.dialog_name)).getText().toString());
        joinedDialog.findViewById(R.id.dialog_sure).performClick();
        idle();
        SingleShowActivity info = next(page, SingleShowActivity.class).get();
    }
}

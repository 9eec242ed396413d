/*
 * Drives the Life tab's activity screens under Robolectric against TestServer, which is started
 * once for the class. Each test logs in a new user with logIn, builds HomeActivity, taps through
 * the screens, picks up each screen it starts with next, and hands results back with returnResult.
 * watchScreens runs before each test and records the activities created, so that closeScreens can
 * destroy them afterwards and log out. hotPage is the shared path to the 热门 page.
 */
package com.brivetia.juu.fragment;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.tap;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static com.brivetia.juu.fragment.CommunityUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.activity.ActiviFellingActivity;
import com.brivetia.juu.activity.CircleSelectActiviActivity;
import com.brivetia.juu.activity.CircleSelectDetailActivity;
import com.brivetia.juu.activity.HomeActivity;
import com.brivetia.juu.activity.HotFeelingDetailActivity;
import com.brivetia.juu.activity.SignUpActiviActivity;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.activity.TakeEmptyActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community activities, sign-ups and reviews ("feelings"). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void watch() {
        watchScreens();
    }

    @After
    public void close() {
        closeScreens();
    }

    /** The Life tab's 热门 page. */
    static HomeActivity hotPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.life_Layout);
        click(home, R.id.circle_hot_ll);
        return home;
    }

    @Test
    public void browseActivitiesAndSignUp() throws Exception {
        logIn();
        HomeActivity home = hotPage();
        click(home, R.id.to_select1);
        CircleSelectActiviActivity list = next(home, CircleSelectActiviActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The server's list has four activities; rows are tapped by position below, so the wait
        // also keeps the indexes in range.
        waitFor("all activities", () -> rows.getAdapter().getItemCount() == 4);

        // Id 0 makes tapInRow click the whole row; row 1 is the activity whose button reads
        // 即将开始报名.
        tapInRow(rows, 1, 0);
        CircleSelectDetailActivity soon = next(list, CircleSelectDetailActivity.class).get();
        waitFor("亲子绘画", () -> text(soon, R.id.submit_b).equals("即将开始报名"));
        click(soon, R.id.submit_b);
        // Drains every intent the detail screen started after the click and requires none of them
        // to name a component, so the tap opens no activity class while sign-up is not yet open.
        for (android.content.Intent i; (i = shadowOf(soon).getNextStartedActivity()) != null; ) {
            assertNull("not open for sign-up yet", i.getComponent());
        }

        tapInRow(rows, 0, 0);
        CircleSelectDetailActivity detail = next(list, CircleSelectDetailActivity.class).get();
        waitFor("中秋游园会", () -> text(detail, R.id.submit_b).equals("立即报名"));
        click(detail, R.id.submit_b);
        SignUpActiviActivity sign = next(detail, SignUpActiviActivity.class).get();
        assertEquals("免费活动", text(sign, R.id.sign_cost));
        click(sign, R.id.sign_submit);
        waitForToast("报名成功");
        // Until the sign-up screen's result reaches the detail screen, its button keeps the 立即报名
        // text.
        returnResult(detail, sign);
        waitFor("signed up", () -> text(detail, R.id.submit_b).equals("已报名"));
    }

    @Test
    public void reviewAnAttendedActivityWithScoreAndPictures() throws Exception {
        logIn();
        // The user enrols in a4 and the admin endpoint then ends it, so the user's list has an
        // ended activity whose review view (activi_ganx) is shown.
        TestServer.post("juu/activity/enroll/free", "{\"activityId\":\"a4\"}");
        TestServer.post("admin/activity/end?activityId=a4", "{}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.life_Layout);
        click(home, R.id.circle_my_ll);
        SingleShowActivity my = next(home, SingleShowActivity.class).get();
        click(my, R.id.life_acti);
        RecyclerView signUps = fragment(my.getSupportFragmentManager(), ActivityitemFragment.class).getView().findViewById(R.id.recyclerview);
        waitFor("my ended activity", () -> signUps.getChildCount() == 1 && signUps.getChildAt(0).findViewById(R.id.activi_ganx) != null
                && signUps.getChildAt(0).findViewById(R.id.activi_ganx).isShown());
        tapInRow(signUps, 0, R.id.activi_ganx);
        ActiviFellingActivity review = next(my, ActiviFellingActivity.class).get();
        // The review form is checked in a fixed order: empty text, then no picture, then no score;
        // each toast appears only once the earlier check passes.
        click(review, R.id.sore_submit);
        waitForToast("请简单的说一下");
        type(review, R.id.score_edit, "打扫完楼道很干净");
        click(review, R.id.sore_submit);
        waitForToast("请选择上传的图片");
        RecyclerView pics = review.findViewById(R.id.recyclerview);
        waitFor("add-picture tile", () -> pics.getChildCount() == 1);
        pics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        dialogWith(R.id.dialog_middle).performClick();
        idle();
        returnResult(review, pickPictures(next(review, TakeEmptyActivity.class).get(), 1));
        waitFor("picture uploaded", () -> pics.getAdapter().getItemCount() == 2);
        // Lets the upload's answer arrive before submitting, so the form sees the uploaded
        // picture.
        settle();
        click(review, R.id.sore_submit);
        waitForToast("给活动打个评分吧");
        click(review, R.id.score_img5);
        click(review, R.id.sore_submit);
        waitForToast("操作成功");
        waitFor("review posted", review::isFinishing);
    }

    @Test
    public void feelingDetailLikeAndCommentReturnToTheList() throws Exception {
        logIn();
        HomeActivity home = hotPage();
        waitFor("activity banner", () -> home.findViewById(R.id.detail_banner).isShown());
        RecyclerView feelings = home.findViewById(R.id.recyclerview);
        waitFor("feelings", () -> feelings.getChildCount() > 0 && feelings.getChildAt(0).findViewById(R.id.item_group) != null);
        int last = feelings.getAdapter().getItemCount() - 1;
        tapInRow(feelings, last, R.id.item_group);
        HotFeelingDetailActivity detail = next(home, HotFeelingDetailActivity.class).get();
        settle();
        tap(detail, R.id.zan_group);
        waitFor("liked", () -> text(detail, R.id.zan_tv).equals("1"));
        type(detail, R.id.edit_input, "下次一起去");
        click(detail, R.id.send_msg);
        waitForToast("回复成功");
        detail.onBackPressed();
        // The detail screen's result goes back to the home screen, and the like count shows in the
        // list row only after that.
        returnResult(home, detail);
        waitFor("counts back in the list", () -> rowText(feelings.getChildAt(last), R.id.dianzan_tv).equals("1"));
    }
}

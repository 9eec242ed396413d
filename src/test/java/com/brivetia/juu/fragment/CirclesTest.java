/*
 * Tests the community circles under Robolectric against TestServer, started once for the class:
 * browsing and joining a circle, filling in the profile, posting notes with pictures, note details
 * with likes and replies, editing and deleting one's own posts, asking questions, and the guest
 * view. Before each test the created screens are recorded and FileProvider's folder cache is
 * cleared; after it, those screens are destroyed and the user is logged out. lifeTab and
 * openCircle are shared navigation paths, and picture fetches served images back from TestServer
 * to check them.
 */
package com.brivetia.juu.fragment;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.settle;
import static com.brivetia.juu.Ui.tap;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import com.brivetia.juu.activity.PostNoteActivity;
import com.brivetia.juu.activity.TieZiDetailActivity;
import com.brivetia.juu.activity.TieziMoreCommentActivity;
import org.robolectric.shadows.ShadowToast;
import com.brivetia.juu.activity.TakeEmptyActivity;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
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
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import static com.brivetia.juu.fragment.CommunityUi.*;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The community circles of the Life tab. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void watch() throws Exception {
        CommunityUi.watchScreens();
        CommunityUi.forgetFileProviderFolders();
    }

    @After
    public void close() {
        CommunityUi.closeScreens();
    }

    /**
     * Opens HomeActivity on the Life tab; for a logged-in user it also waits until the user model
     * has a user id, so later screens can rely on it; the guest test skips that wait.
     */
    static HomeActivity lifeTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.life_Layout);
        if (MainApplication.getInstance().isLogining()) {
            waitFor("the user's info", () -> MainApplication.getInstance().getUserModle().getUserId() != null);
        }
        return home;
    }

    @Test
    public void browseCirclesJoinWithNicknameThenCompleteProfile() throws Exception {
        logIn();
        HomeActivity home = lifeTab();
        click(home, R.id.circle_life_ll);
        RecyclerView types = home.findViewById(R.id.left_recycler);
        RecyclerView circles = home.findViewById(R.id.right_recyclerview);
        // The left list shows four circle types, and tapping type 1 must leave two circles on the
        // right.
        waitFor("circle types", () -> types.getChildCount() == 4);
        // Same reason as in openCircle: the first type's circles must answer before type 1 is
        // tapped, or their late answer would replace its list.
        settle();
        tapInRow(types, 1, 0);
        waitFor("circles of 生活", () -> circles.getChildCount() == 2);
        assertEquals("美食分享", ((TextView) circles.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        tapInRow(circles, 0, 0);
        CircleHomepageActivity page = next(home, CircleHomepageActivity.class).get();
        waitFor("circle info", () -> "+加入".equals(((TextView) page.findViewById(R.id.page_join0)).getText().toString()));
        click(page, R.id.page_join0);
        // The nickname dialog: confirming with an empty field shows a toast and keeps the dialog,
        // so the same dialog is reused after the name is typed.
        Dialog nick = ShadowDialog.getLatestDialog();
        nick.findViewById(R.id.share_dialog_diss).performClick();
        waitForToast("请输入您的昵称");
        ((TextView) nick.findViewById(R.id.edit_input)).setText("小明");
        nick.findViewById(R.id.share_dialog_diss).performClick();
        waitFor("joined", () -> "已加入".equals(((TextView) page.findViewById(R.id.page_join0)).getText().toString()));
        // Once joined, a newer dialog names the circle; its confirm button opens the profile
        // screen, and idle lets that start be processed.
        Dialog joinedDialog = ShadowDialog.getLatestDialog();
        assertEquals("美食分享", ((TextView) joinedDialog.findViewById(R.id.dialog_name)).getText().toString());
        joinedDialog.findViewById(R.id.dialog_sure).performClick();
        idle();
        SingleShowActivity info = next(page, SingleShowActivity.class).get();
        tap(info, R.id.submit);
        assertTrue("nothing filled: back, nothing sent", info.isFinishing());
        info = Robolectric.buildActivity(SingleShowActivity.class, new Intent().putExtra("pageType", 2)).setup().get();
        // TakeEmptyActivity opens the camera only after the permission is answered, and takePhoto
        // waits for that camera intent.
        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(info, R.id.switch_photo);
        returnResult(info, takePhoto(next(info, TakeEmptyActivity.class).get()));
        ((TextView) info.findViewById(R.id.head_desc)).setText("爱跑步");
        SingleShowActivity screen = info;
        // The latest dialog is the upload's progress dialog; once it closes, the avatar address is
        // known to the screen.
        waitFor("avatar upload", () -> !((Dialog) ShadowDialog.getLatestDialog()).isShowing());
        // the interest choices open and close with their panel
        RecyclerView choices = info.findViewById(R.id.two_recyclerview);
        assertFalse(choices.isShown());
        tap(info, R.id.switch_fav);
        assertTrue(choices.isShown());
        // Row 0 of the interest choices is the one the server later reports as 运动.
        tapInRow(choices, 0, 0);
        tap(info, R.id.submit_ok);
        assertFalse(choices.isShown());
        tap(info, R.id.submit);
        waitFor("profile saved", screen::isFinishing);
        // Reads the saved profile back from the server to check the brief, the chosen interest and
        // the uploaded avatar address.
        JsonObject me = TestServer.post("lock/user/info", "{}").getAsJsonObject("body");
        assertEquals("爱跑步", me.get("brief").getAsString());
        assertEquals("运动", me.get("interest").getAsString());
        assertTrue(me.get("headImgUrl").getAsString().contains("upload/"));
    }

    /** The Life tab's 生活 page: the first circle of the type "生活" opened on its homepage. */
    static CircleHomepageActivity openCircle(HomeActivity home) {
        // Opens the 生活 type, then the first of its two circles; settle at the end lets the
        // circle's own requests answer before the caller works with the page.
        click(home, R.id.circle_life_ll);
        RecyclerView types = home.findViewById(R.id.left_recycler);
        RecyclerView circles = home.findViewById(R.id.right_recyclerview);
        waitFor("circle types", () -> types.getChildCount() == 4);
        // the first type's circles answer before the user picks another (a late answer would replace the list)
        settle();
        tapInRow(types, 1, 0);
        waitFor("circles of 生活", () -> circles.getChildCount() == 2);
        tapInRow(circles, 0, 0);
        CircleHomepageActivity page = next(home, CircleHomepageActivity.class).get();
        settle();
        return page;
    }

    @Test
    public void postNoteWithPicturesThenFollowFeedShowsIt() throws Exception {
        logIn();
        // Gives the user a nickname and follows g1 before the screens load, so the follow feed
        // checked below lists this circle's notes and counts one joined circle.
        TestServer.post("lock/user/info/update", "{\"nickName\":\"小红\"}");
        TestServer.post("juu/group/follow?groupId=g1", "{}");
        HomeActivity home = lifeTab();
        CircleHomepageActivity page = openCircle(home);
        tap(page, R.id.home_plus);
        // The lin0 choice of the plus dialog opens PostNoteActivity for a note, with the current
        // circle already filled in.
        dialogWith(R.id.lin0).performClick();
        PostNoteActivity post = next(page, PostNoteActivity.class).get();
        waitFor("the circle", () -> "美食分享".equals(text(post, R.id.wen_switch_tv)));
        click(post, R.id.submit);
        waitForToast("分享一下新鲜事");
        type(post, R.id.note_title_input, "周末一起包饺子");
        RecyclerView pics = post.findViewById(R.id.da_recyclerview);
        // The add tile is the only item at first; two picked pictures make three items, and the
        // wait also needs the progress dialog closed.
        waitFor("add-picture tile", () -> pics.getChildCount() == 1);
        pics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        dialogWith(R.id.dialog_middle).performClick();
        idle();
        returnResult(post, pickPictures(next(post, TakeEmptyActivity.class).get(), 2));
        waitFor("two pictures uploaded", () -> pics.getAdapter().getItemCount() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        // the first upload's answer closes the progress dialog; the second may still be under way
        settle();
        click(post, R.id.submit);
        waitFor("published", post::isFinishing);
        // Publishing opens SingleShowActivity; next takes that started screen from the finished
        // editor.
        next(post, SingleShowActivity.class);

        click(home, R.id.circle_add_ll);
        // The follow feed's fragment is made to load again so the new note's row appears.
        fragment(home.getSupportFragmentManager(), CircleAddFragment.class).getNewData(true);
        RecyclerView list = home.findViewById(R.id.recyclerview_bottom);
        waitFor("my note in the feed", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tie_content) != null
                && ((TextView) list.getChildAt(0).findViewById(R.id.tie_content)).getText().toString().contains("周末一起包饺子"));
        assertEquals("我加入的圈子*1", text(home, R.id.add_tips));

        // the note's two pictures (as picked: 20 px) and the circle's seed logo (a placeholder) are
        // served at the addresses the app got
        CircleAddBottomModle mine = (CircleAddBottomModle) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals(2, mine.getImages().size());
        // 20 is the width writePng gives every picked picture, so each address must serve one of
        // the uploaded files.
        for (String url : mine.getImages()) assertEquals(20, picture(url).getWidth());
        assertNotNull(picture(mine.getGroupLogo()));
    }

    static android.graphics.Bitmap picture(String url) throws Exception {
        byte[] bytes = TestServer.get(url);
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void noteDetailCollectLikeCommentReplyAndMoreReplies() throws Exception {
        logIn();
        HomeActivity home = lifeTab();
        CircleHomepageActivity page = openCircle(home);
        RecyclerView pinned = page.findViewById(R.id.top_recyclerview);
        tapInRow(pinned, 0, R.id.item_group);
        TieZiDetailActivity detail = next(page, TieZiDetailActivity.class).get();
        waitFor("note info", () -> text(detail, R.id.tiezi_content).contains("牛肉面"));
        // Collecting is checked on the server: the user's collected notes must total exactly one.
        click(detail, R.id.page_right);
        waitFor("collected", () -> server("juu/group/related/my",
                "{\"type\":\"NOTE\",\"related\":\"myCollect\",\"page\":1,\"size\":10}").get("total").getAsInt() == 1);
        tap(detail, R.id.zan_group);
        waitFor("liked", () -> "1".equals(text(detail, R.id.zan_tv)));

        ShadowToast.reset();
        click(detail, R.id.send_msg);
        assertEquals("empty comment: nothing sent", 0, ShadowToast.shownToastCount());
        type(detail, R.id.edit_input, "我也去吃过");
        click(detail, R.id.send_msg);
        waitForToast("回复成功");
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        waitFor("my comment", () -> comments.getChildCount() == 1);
        tapInRow(comments, 0, R.id.item_dianzan);
        waitFor("comment liked", () -> "1".equals(rowText(comments.getChildAt(0), R.id.dianzan_tv)));
        // Three replies go to the same comment. The row shows only the first two, in item_tv0 and
        // item_tv1, so each round checks the first reply plus replied[min(i, 1)]: rounds 0, 1 and
        // 2 look for 汤很鲜, 面也筋道 and 面也筋道 again.
        String[] replied = {"汤很鲜", "面也筋道", "下次一起"};
        for (int i = 0; i < 3; i++) {
            tapInRow(comments, 0, R.id.item_huifu);
            type(detail, R.id.edit_input, replied[i]);
            click(detail, R.id.send_msg);
            String reply = replied[Math.min(i, 1)];
            waitFor("reply shown", () -> comments.getChildCount() == 1 && rowText(comments.getChildAt(0), R.id.item_tv0).contains("汤很鲜")
                    && (rowText(comments.getChildAt(0), R.id.item_tv0) + rowText(comments.getChildAt(0), R.id.item_tv1)).contains(reply));
        }
        // The third reply shows only as a count; the more-replies screen then lists all three and
        // a fourth after sending.
        waitFor("查看3条回复", () -> comments.getChildCount() == 1 && rowText(comments.getChildAt(0), R.id.check_more_tv).equals("查看3条回复"));
        tapInRow(comments, 0, R.id.check_more);
        TieziMoreCommentActivity more = next(detail, TieziMoreCommentActivity.class).get();
        RecyclerView replies = more.findViewById(R.id.recyclerview);
        waitFor("three replies", () -> replies.getChildCount() == 3);
        type(more, R.id.edit_input, "好的");
        click(more, R.id.send_msg);
        waitForToast("回复成功");
        waitFor("four replies", () -> replies.getChildCount() == 4);
    }

    @Test
    public void myPostsEditDeleteAndUncollect() throws Exception {
        logIn();
        // Seeds on the server a note of the user's in g3 and a collected note n1, so the two lists
        // below start with one row each.
        TestServer.post("juu/group/note", "{\"type\":\"NOTE\",\"groupId\":\"g3\",\"content\":\"明早六点晨跑\"}");
        TestServer.post("juu/group/note/collect?noteId=n1", "{}");
        HomeActivity home = lifeTab();
        click(home, R.id.circle_my_ll);
        SingleShowActivity my = next(home, SingleShowActivity.class).get();
        MyPostFragment posts = fragment(my.getSupportFragmentManager(), MyPostFragment.class);
        // The note list sits two fragments deep: a PostitemFragment inside MyPostFragment, found
        // by the recursive fragment search.
        RecyclerView mine = fragment(posts.getChildFragmentManager(), PostitemFragment.class).getView().findViewById(R.id.recyclerview);
        waitFor("my note", () -> mine.getChildCount() == 1 && rowText(mine.getChildAt(0), R.id.item_title).equals("明早六点晨跑"));

        tapInRow(mine, 0, R.id.ll_writ);
        dialogWith(R.id.dialog_top).performClick();
        PostNoteActivity edit = next(my, PostNoteActivity.class).get();
        assertEquals("明早六点晨跑", text(edit, R.id.note_title_input));
        type(edit, R.id.note_title_input, "");
        click(edit, R.id.submit);
        waitForToast("分享一下新鲜事");
        type(edit, R.id.note_title_input, "明早七点晨跑");
        click(edit, R.id.submit);
        waitFor("edited", edit::isFinishing);
        waitFor("edited note listed", () -> mine.getChildCount() == 1 && rowText(mine.getChildAt(0), R.id.item_title).equals("明早七点晨跑"));

        tapInRow(mine, 0, R.id.ll_writ);
        dialogWith(R.id.dialog_middle).performClick();
        // Emptiness is read from the adapter's data, because the list's empty view can still be a
        // child row after the last note is gone.
        waitFor("deleted", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) mine.getAdapter()).getData().isEmpty());

        click(my, R.id.re_collect);
        // After re_collect is clicked, the fourth child fragment of the posts fragment is the
        // collected-notes list.
        PostitemFragment favourites = (PostitemFragment) posts.getChildFragmentManager().getFragments().get(3);
        RecyclerView collected = favourites.getView().findViewById(R.id.recyclerview);
        waitFor("favourite", () -> collected.getChildCount() == 1 && collected.getChildAt(0).findViewById(R.id.item_edit) != null);
        tapInRow(collected, 0, R.id.item_edit);
        dialogWith(R.id.dialog_middle).performClick();
        waitFor("uncollected", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) collected.getAdapter()).getData().isEmpty());
    }

    @Test
    public void askQuestionPickingTheCircle() throws Exception {
        logIn();
        // Following g3 makes it the only circle the picker lists, shown as 夜跑团.
        TestServer.post("juu/group/follow?groupId=g3", "{}");
        HomeActivity home = lifeTab();
        click(home, R.id.home_plus);
        dialogWith(R.id.lin1).performClick();
        PostNoteActivity ask = next(home, PostNoteActivity.class).get();
        // The question form is checked in order: no circle chosen, no text, text too short (the
        // three characters 几点跑), then a full question is accepted.
        click(ask, R.id.submit);
        waitForToast("请选择要发布的圈子哦");
        click(ask, R.id.wen_switch);
        SingleShowActivity picker = next(ask, SingleShowActivity.class).get();
        RecyclerView circles = picker.findViewById(R.id.recyclerview);
        waitFor("my circles", () -> circles.getChildCount() == 1);
        tapInRow(circles, 0, 0);
        // The picker's result carries the chosen circle back to the form, which shows its name at
        // once.
        returnResult(ask, picker);
        assertEquals("夜跑团", text(ask, R.id.wen_switch_tv));
        click(ask, R.id.submit);
        waitForToast("请输入你的问题");
        type(ask, R.id.wen_title_input, "几点跑");
        click(ask, R.id.submit);
        waitForToast("问题太短了");
        type(ask, R.id.wen_title_input, "周末几点开跑？");
        click(ask, R.id.submit);
        waitFor("asked", ask::isFinishing);
        // After asking, SingleShowActivity opens, and the question sits in a QuestitemFragment
        // nested in MyQuestFragment.
        SingleShowActivity my = next(ask, SingleShowActivity.class).get();
        MyQuestFragment quests = fragment(my.getSupportFragmentManager(), MyQuestFragment.class);
        RecyclerView mine = fragment(quests.getChildFragmentManager(), QuestitemFragment.class).getView().findViewById(R.id.recyclerview);
        waitFor("my question", () -> mine.getChildCount() == 1 && mine.getChildAt(0).findViewById(R.id.ll_wen_tv) != null
                && rowText(mine.getChildAt(0), R.id.ll_wen_tv).contains("周末几点开跑？"));
    }

    /**
     * Runs without logIn, so lifeTab does not wait for a user id; the guest sees four recommended
     * hot circles, and the login button opens LoginActivity.
     */
    @Test
    public void guestFollowPageRecommendsCirclesAndAsksToLogIn() {
        HomeActivity home = lifeTab();
        RecyclerView hot = home.findViewById(R.id.recyclerview_top);
        waitFor("hot circles", () -> hot.getAdapter().getItemCount() == 4);
        assertEquals("为你推荐热门生活圈", text(home, R.id.add_tips));
        click(home, R.id.empty_tologin);
        next(home, com.brivetia.juu.activity.LoginActivity.class);
    }
}

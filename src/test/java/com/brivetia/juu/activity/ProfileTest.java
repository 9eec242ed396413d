/*
 * Exercises the profile screen against the test server. Each test logs in, may seed data through a
 * server endpoint, builds the launcher, and reaches PersonInfoActivity through openProfile. Edits
 * go through dialogs and pickers, which are found with ShadowDialog. After each asynchronous
 * update the test waits or settles before it reads the model or the server. The first test ends by
 * reading the profile back from the server, to show each edit was stored and that a field it did
 * not edit kept its value.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.settle;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Edit the profile, the real-name information, from the My tab's header. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Each test sets this when it logs in. openProfile compares the app's user model against it,
     * so it must be set before that helper runs.
     */
    private String phone;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Clears the app's cached user after each test, so the next one starts logged out.
        MainApplication.getInstance().getUserModle().clear();
    }

    /** The launcher's My tab for the logged-in user, then the header opens the profile. */
    private PersonInfoActivity openProfile(ActivityController<HomeActivity> home) {
        click(home.get(), R.id.my_Layout);
        // The My tab loads the user asynchronously. Waiting until the model holds this phone makes
        // sure the header opens the profile of the user who just logged in.
        waitFor("user info", () -> phone.equals(MainApplication.getInstance().getUserModle().getMobile()));
        click(home.get(), R.id.head_title);
        return next(home.get(), PersonInfoActivity.class).get();
    }

    private static void pickListItem(int position) {
        // The latest dialog is the hometown picker. The item is clicked through the list's click
        // handler, with the position passed as both position and id. The adapter builds the item
        // view, so the listener receives a real view.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.jdcity_listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor("picker", () -> true);
    }

    @Test
    public void editNicknameAvatarHometownAndEducation() throws Exception {
        phone = TestServer.logIn();
        // Marks the user a party member on the server before the launcher loads. The profile then
        // shows 党员, and the final checks can show that later edits left this field alone.
        TestServer.post("lock/user/info/update", "{\"communistParty\":1}");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The education picker needs the dictionary, which loads asynchronously after the launcher
        // starts.
        waitFor("dictionary", () -> MainApplication.getInstance().getDictGroupModle() != null
                && MainApplication.getInstance().getDictGroupModle().getEducation() != null);
        PersonInfoActivity person = openProfile(home);
        assertEquals("个人信息", text(person, R.id.page_title));
        assertEquals("党员", text(person, R.id.user_dang));

        click(person, R.id.set_name);
        assertEquals(View.VISIBLE, person.findViewById(R.id.group_nickname).getVisibility());
        // An empty nickname is refused with a toast.
        click(person, R.id.submit_nickname);
        waitForToast("昵称不能为空");
        type(person, R.id.edit_nickname, "小居");
        // The counter shows the characters typed against a limit of 15, so two characters give
        // 2/15.
        assertEquals("2/15", text(person, R.id.id_nickname));
        click(person, R.id.submit_nickname);
        waitForToast("修改成功");
        assertEquals("小居", text(person, R.id.user_name));
        assertEquals(View.GONE, person.findViewById(R.id.group_nickname).getVisibility());
        // The new nickname also reaches the launcher's header.
        assertEquals("小居", text(home.get(), R.id.head_title));

        // the avatar: 相册 → TakeEmptyActivity → the gallery answers with a picture file
        click(person, R.id.set_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_middle).performClick();
        TakeEmptyActivity take = next(person, TakeEmptyActivity.class).get();
        // The gallery request that the helper activity started is answered here, with an 8×8 PNG
        // written to the app's files directory.
        Intent gallery = shadowOf(take).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(take).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The helper activity finishes once it receives the picture, and its result goes back to
        // the profile, which uploads it.
        assertTrue(take.isFinishing());
        returnResult(person, take);
        // The avatar URL stays empty in the user model until the upload's result is stored.
        waitFor("avatar", () -> !MainApplication.getInstance().getUserModle().getHeadImgUrl().isEmpty());
        // the My tab's refresh can put the picture into the model before its profile update has answered
        settle();
        // Downloads the stored avatar and compares it byte for byte with the picked file, which
        // shows the upload kept the picture unchanged.
        try (InputStream in = new URL(MainApplication.getInstance().getUserModle().getHeadImgUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }

        // the hometown: province, city, district from the picker
        click(person, R.id.set_house);
        waitForToast("设置家乡");
        // Three picks of the first entry give a province, a city and a district in turn.
        pickListItem(0);
        pickListItem(0);
        pickListItem(0);
        // The screen joins the three levels with no separator, while the server stores them
        // comma-separated, as the final checks show.
        waitFor("hometown", () -> "广东省深圳市南山区".equals(text(person, R.id.user_home)));
        settle();

        // a dictionary choice: the wheel's first entry
        click(person, R.id.set_edu);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("education", () -> "高中".equals(text(person, R.id.user_edu)));
        // the wheel shows the choice at once; its update is still under way
        settle();

        // Reads the saved profile straight from the server, so each check below shows an update
        // request was made and not only that the screen changed.
        JsonObject info = TestServer.post("lock/user/info", "{}").getAsJsonObject("body");
        assertEquals("小居", info.get("nickName").getAsString());
        assertEquals("广东省,深圳市,南山区", info.get("hometown").getAsString());
        assertEquals("高中", info.get("education").getAsString());
        // a party member stays one through the edits of the other fields
        assertEquals(1, info.get("communistParty").getAsInt());
        assertEquals("党员", text(person, R.id.user_dang));
        // The server's avatar URL matches the one in the app's user model.
        assertEquals(MainApplication.getInstance().getUserModle().getHeadImgUrl(), info.get("headImgUrl").getAsString());
    }

    @Test
    public void realNameInformation_verifiedAndUnderReview() throws Exception {
        phone = TestServer.logIn();
        // The face photo URL is built from the API base in the juu.api.url system property, so the
        // photo viewer's url extra can be compared with this exact string.
        String face = System.getProperty("juu.api.url") + "lock/system/file?suffix=upload/face.jpg";
        TestServer.post("admin/user/realname", "{\"mobile\":\"" + phone + "\",\"realName\":\"张三丰\","
                + "\"idCard\":\"440300199001011234\",\"faceUrl\":\"" + face + "\",\"authd\":0}");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        PersonInfoActivity person = openProfile(home);
        // Seeded with authd 0, the profile row reads as verified, with the name masked after its
        // first character.
        assertEquals("已实名 张**", text(person, R.id.user_state));

        click(person, R.id.set_realname);
        SingleShowActivity info = next(person, SingleShowActivity.class).get();
        waitFor("real-name info", () -> "张**".equals(text(info, R.id.real_name)));
        assertEquals("实名认证信息", text(info, R.id.page_title));
        assertEquals("440300199001011234", text(info, R.id.real_number));
        // For this verified user the state field shows today's date, formatted here with the same
        // yyyy-MM-dd pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(info, R.id.real_state));
        assertEquals(View.GONE, info.findViewById(R.id.real_idter).getVisibility());
        click(info, R.id.real_head);
        ImageViewActivity photo = next(info, ImageViewActivity.class).get();
        // Tapping the face photo opens the image viewer with the photo URL as its url extra.
        assertEquals(face, photo.getIntent().getStringExtra("url"));
        click(info, R.id.page_back);
        // Back from the information screen starts PersonInfoActivity explicitly and finishes this
        // screen.
        Intent back = shadowOf(info).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(info.isFinishing());

        // a verification still under review
        TestServer.post("admin/user/realname", "{\"mobile\":\"" + phone + "\",\"realName\":\"张三丰\","
                + "\"idCard\":\"440300199001011234\",\"authd\":2}");
        click(person, R.id.set_realname);
        SingleShowActivity review = next(person, SingleShowActivity.class).get();
        waitFor("under review", () -> review.findViewById(R.id.real_idter).getVisibility() == View.VISIBLE);
        assertEquals("--", text(review, R.id.real_state));
    }
}

/*
 * Walks the real-name flow from the My tab. The form collects a name, an ID number and three
 * dictionary choices, then submits to a face-check screen. That screen's camera frames come from
 * the file named by the juu.camera.picture system property, and a passed check leads to the stored
 * information. The camera helper sets that picture and advances the main looper's clock so frames
 * are processed. A serial counter and the clock make generated ID and document numbers differ
 * across tests. After each test the user is cleared and the camera property removed, so no picture
 * carries over to the next test.
 */
package com.brivetia.juu.activity;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.text;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitFor;
import static com.brivetia.juu.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.TestServer;
import com.brivetia.juu.util.takephoto.model.TImage;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Real-name verification by ID card and live face check; the other-document path and the
 * manual review after three failed face checks. The camera sees a picture file (juu.camera.picture):
 * a face cut from astronaut.png of Debian's python3-imageio, or a plain grey picture.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * newIdCard and the other-document test both draw on this counter to vary their generated
     * numbers. Being atomic, it never hands out the same value twice in a run.
     */
    private static final AtomicInteger serial = new AtomicInteger();

    @Before
    public void logIn() throws Exception {
        TestServer.logIn();
        // Grants the camera and storage permissions up front, so permission checks in the camera
        // and photo screens pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void logOut() {
        MainApplication.getInstance().getUserModle().clear();
        System.clearProperty("juu.camera.picture");
    }

    /** A well-formed ID number no other test uses (GB 11643 check digit). */
    static String newIdCard() {
        // Draws the next serial value, which sets the month and day below.
        int n = serial.incrementAndGet();
        // Builds the first 17 digits: a fixed six-digit prefix, then a birth date, then a
        // three-digit sequence taken from the clock. Month is 1 to 12 and day is 1 to 28, so every
        // date exists. For n = 5, month and day are both 06.
        String base = String.format("110105%04d%02d%02d%03d", 1970 + (int) (System.nanoTime() % 40), 1 + n % 12, 1 + n % 28,
                (int) (System.nanoTime() / 1000 % 1000));
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Multiplies each of the 17 digits by its weight and adds the products.
        for (int i = 0; i < 17; i++) sum += (base.charAt(i) - '0') * w[i];
        // The sum modulo 11 picks the check character from the table. A remainder of 0 gives 1, 2
        // gives X, and 10 gives 2.
        return base + "10X98765432".charAt(sum % 11);
    }

    public static String facePicture() throws Exception {
        // Resolves the face picture from the test resources beside this class, as a file path the
        // camera property can name.
        return new File(RealNameTest.class.getResource("astronaut-face.jpg").toURI()).getPath();
    }

    public static String plainPicture() throws Exception {
        // Writes a 60×80 uniformly grey JPEG to a new temp file. The face check finds no face in
        // it.
        File file = File.createTempFile("plain", ".jpg");
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, 0x9a9a9a);
        ImageIO.write(image, "jpg", file);
        return file.getPath();
    }

    /** Holds the picture in front of the camera for a while (frames come on the main looper's clock). */
    public static void camera(String picture, long millis) {
        System.setProperty("juu.camera.picture", picture);
        // Advancing the main looper's clock by millis lets the camera deliver frames for that
        // long. The property is set first, so those frames come from this picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a dictionary choice and confirms the first entry. */
    static void choose(Activity activity, int row) {
        // The dictionary loads asynchronously, and the presence of the career list is taken as the
        // sign that it has loaded.
        waitFor("dictionary", () -> MainApplication.getInstance().getDictGroupModle() != null
                && MainApplication.getInstance().getDictGroupModle().getCareer() != null);
        click(activity, row);
        // Confirming without turning the wheel takes its first entry, for example 高中 for
        // education.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** Waits for the app's alert dialog with the message and taps its button. */
    static void answerDialog(String message) {
        waitFor("dialog \"" + message + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Looks for a showing dialog whose message view holds exactly this text. A missing,
            // dismissed or different latest dialog keeps the wait going.
            View text = d == null || !d.isShowing() ? null : d.findViewById(R.id.message);
            return text instanceof TextView && message.equals(((TextView) text).getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Idles the main looper so the button's effects run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo from the album for the image view, as TakeEmptyActivity answers, and waits for its upload. */
    static void pickPhoto(Activity activity, int imageView, int deleteIcon) throws Exception {
        click(activity, imageView);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_middle).performClick();
        // The album choice must start TakeEmptyActivity for a result. The test answers that
        // request itself, with a one-image list under the images extra.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TakeEmptyActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(facePicture(), facePicture()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("images", images));
        // Waits for the delete icon to appear, which it takes as the sign that the upload has
        // finished.
        waitFor("upload", () -> activity.findViewById(deleteIcon).getVisibility() == View.VISIBLE);
    }

    static void fillForm(Activity auth, String name, String idCard) {
        type(auth, R.id.edit_name, name);
        type(auth, R.id.edit_number, idCard);
        choose(auth, R.id.set_edu);
        choose(auth, R.id.set_marr);
        choose(auth, R.id.set_career);
    }

    /** From the launcher: the My tab's verification row (shown while the user is not verified). */
    static RealNameAuthActivity openForm() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.my_Layout);
        waitFor("verification row", () -> home.findViewById(R.id.to_realname).getVisibility() == View.VISIBLE);
        // The row's first child holds its label, which must read 去实名认证.
        assertEquals("去实名认证", ((TextView) ((ViewGroup) home.findViewById(R.id.to_realname)).getChildAt(0)).getText().toString());
        click(home, R.id.to_realname);
        return next(home, RealNameAuthActivity.class).get();
    }

    @Test
    public void verifyWithIdCardAndFace() throws Exception {
        RealNameAuthActivity auth = openForm();
        click(auth, R.id.realname_submit);
        waitForToast("请输入您的姓名");

        // The form rejects this fixed ID number as malformed. After answering that dialog, the
        // test replaces it with a generated well-formed number.
        fillForm(auth, "张晓明", "110105199001011234");
        assertEquals("高中", text(auth, R.id.user_edu));
        click(auth, R.id.realname_submit);
        answerDialog("身份证号格式不正确");
        String idCard = newIdCard();
        type(auth, R.id.edit_number, idCard);
        click(auth, R.id.realname_submit);

        RealNameVeriActivity veri = next(auth, RealNameVeriActivity.class).get();
        // One second of the plain picture leaves the no-face message on screen. Two seconds of the
        // face picture then pass the check.
        camera(plainPicture(), 1000);
        assertEquals("未检测到人脸", text(veri, R.id.message));
        camera(facePicture(), 2000);
        waitForToast("人脸认证成功");

        SingleShowActivity success = next(veri, SingleShowActivity.class).get();
        assertEquals("人脸认证成功", text(success, R.id.page_title));
        // Back from the success screen opens the information screen, which loads the number and
        // the masked name.
        click(success, R.id.page_back1);
        SingleShowActivity info = next(success, SingleShowActivity.class).get();
        waitFor("real-name information", () -> idCard.equals(text(info, R.id.real_number)));
        assertEquals("张**", text(info, R.id.real_name));
        // After an ID-card check with a face match, the user model holds authd 0.
        assertEquals(0, MainApplication.getInstance().getUserModle().getAuthd());
    }

    @Test
    public void manualReviewAfterThreeFailedFaceChecks() throws Exception {
        String idCard = newIdCard();
        // the identity provider finds that this ID's holder is not the person in front of the camera
        TestServer.post("admin/realname/faceMismatch", "{\"idCard\":\"" + idCard + "\"}");
        RealNameAuthActivity auth = openForm();
        fillForm(auth, "王芳", idCard);
        click(auth, R.id.realname_submit);
        RealNameVeriActivity veri = next(auth, RealNameVeriActivity.class).get();
        // Each of the three face checks fails, and its dialog must be answered before the next
        // check. After the third failure the flow moves on to manual review.
        for (int i = 0; i < 3; i++) {
            camera(facePicture(), 2000);
            answerDialog("人脸验证失败，请重新认证。");
        }

        RealNameManualActivity manual = next(veri, RealNameManualActivity.class).get();
        // The manual form carries over the ID number from the first form.
        assertEquals(idCard, text(manual, R.id.manu_number));
        click(manual, R.id.manu_submit);
        // Submitting is refused in order, first for the front photo and then for the back photo.
        // Each photo is added right after its refusal.
        waitForToast("请上传身份证人面像");
        pickPhoto(manual, R.id.manu_left, R.id.iv_delete);
        click(manual, R.id.manu_submit);
        waitForToast("请上传身份证反面照片");
        pickPhoto(manual, R.id.manu_right, R.id.iv_delete2);
        click(manual, R.id.manu_submit);
        answerDialog("您提交的实名信息，将会在24小时内完成人工审核，请耐心等待。");

        // A manual submission leaves the user under review: the review marker is shown and the
        // model holds authd 2.
        SingleShowActivity info = next(manual, SingleShowActivity.class).get();
        waitFor("under review", () -> info.findViewById(R.id.real_idter).getVisibility() == View.VISIBLE);
        assertEquals(2, MainApplication.getInstance().getUserModle().getAuthd());
    }

    @Test
    public void verifyWithAnotherDocument() throws Exception {
        RealNameAuthActivity auth = openForm();
        click(auth, R.id.realname_other);
        // dialog_left in the document dialog leads to the other-document form, which replaces the
        // ID-card form.
        click(auth, R.id.dialog_left);
        RealNameAuth1Activity other = next(auth, RealNameAuth1Activity.class).get();
        assertTrue(auth.isFinishing());
        // The document number is H plus 10000000 plus the serial times 7919 modulo 9000000. For
        // example, serial 3 gives H10023757.
        fillForm(other, "陈家豪", "H" + (10000000 + serial.incrementAndGet() * 7919 % 9000000));
        click(other, R.id.realname_submit);
        waitForToast("请上传证件照");
        pickPhoto(other, R.id.passport_photo, R.id.iv_delete);
        click(other, R.id.realname_submit);

        RealNameVeriActivity veri = next(other, RealNameVeriActivity.class).get();
        camera(facePicture(), 2000);
        waitForToast("人脸认证成功");
        // a certificate other than the ID card is reviewed by hand
        assertEquals(2, TestServer.post("lock/user/info", "{}").getAsJsonObject("body").get("authd").getAsInt());
    }
}

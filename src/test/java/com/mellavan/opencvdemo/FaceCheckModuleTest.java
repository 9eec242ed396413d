/*
 * Robolectric tests that start the face-check module's JhyCheckFaceHome1Activity directly. The
 * first screen checks name and ID number before opening FaceOpenCvActivity, which
 * RealNameTest.camera feeds with a picture. Each child screen's result code is handed back to the
 * home screen with returnResult, and that code decides the next screen: 107 ends with the caller's
 * RESULT_OK, 105 opens JhyErrorActivity, and the error page's 102 reopens the face check.
 */
package com.mellavan.opencvdemo;

import static com.brivetia.juu.Ui.click;
import static com.brivetia.juu.Ui.next;
import static com.brivetia.juu.Ui.returnResult;
import static com.brivetia.juu.Ui.type;
import static com.brivetia.juu.Ui.waitForToast;
import static com.brivetia.juu.activity.RealNameTest.camera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.brivetia.juu.activity.RealNameTest;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The face-check module's own flow (the app never starts it): name and ID number, the face check,
 * its result to the caller; a timeout's error page and its retry. Its R's numeric ids find the
 * views of the layouts aapt built.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckModuleTest {
    @After
    public void noPicture() {
        // The picture a test handed to the camera is dropped here, so it cannot carry into the
        // next test.
        System.clearProperty("juu.camera.picture");
    }

    @Test
    public void faceCheckAnswersTheCaller() throws Exception {
        JhyCheckFaceHome1Activity home = Robolectric.buildActivity(JhyCheckFaceHome1Activity.class).setup().get();
        click(home, R.id.tv_jhy_sure_home);
        // Submitting with both fields empty is refused with the "请完善信息" toast before any check of
        // the number.
        waitForToast("请完善信息");
        type(home, R.id.tv_jhy_nameinput, "张晓明");
        type(home, R.id.tv_jhy_numberinput, "110105199001011234");
        // The delete icon beside the ID field becomes visible once the field has text.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ig_jhy_numberdelete).getVisibility());
        click(home, R.id.tv_jhy_sure_home);
        // This number is refused on its last character. The next one, ending in X, passes the
        // check.
        waitForToast("身份证号码校验位不正确");
        type(home, R.id.tv_jhy_numberinput, "11010519491231002X");
        click(home, R.id.tv_jhy_sure_home);

        FaceOpenCvActivity face = next(home, FaceOpenCvActivity.class).get();
        camera(RealNameTest.facePicture(), 1000);
        assertTrue(face.isFinishing());
        // On success the result is code 107, with IMAGE_PATH naming a picture file that must exist
        // on disk.
        assertEquals(107, shadowOf(face).getResultCode());
        assertTrue(new File(shadowOf(face).getResultIntent().getStringExtra(FaceOpenCvActivity.IMAGE_PATH)).isFile());
        returnResult(home, face);
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        // The home screen answers its caller with RESULT_OK and the checked ID number under
        // JHY_TEST_IDCARD.
        assertEquals("11010519491231002X", shadowOf(home).getResultIntent().getStringExtra(JhyLibrarsBuild.JHY_TEST_IDCARD));
    }

    @Test
    public void timeoutShowsTheErrorPageAndRetries() throws Exception {
        JhyCheckFaceHome1Activity home = Robolectric.buildActivity(JhyCheckFaceHome1Activity.class).setup().get();
        type(home, R.id.tv_jhy_nameinput, "张晓明");
        type(home, R.id.tv_jhy_numberinput, "11010519491231002X");
        click(home, R.id.tv_jhy_sure_home);
        FaceOpenCvActivity face = next(home, FaceOpenCvActivity.class).get();
        camera(RealNameTest.plainPicture(), 121_000);
        // With no face in the picture, a dialog says no face was found and the result code is 105.
        assertEquals("未检测到人脸", ((android.widget.TextView) face.findViewById(R.id.message)).getText().toString());
        assertEquals(105, shadowOf(face).getResultCode());
        returnResult(home, face);

        JhyErrorActivity error = next(home, JhyErrorActivity.class).get();
        click(error, R.id.tv_jhy_error_submit);
        // Retrying from the error page answers 102, and the home screen then opens the face check
        // again.
        assertEquals(102, shadowOf(error).getResultCode());
        returnResult(home, error);
        next(home, FaceOpenCvActivity.class);
    }
}

package com.mellavan.opencvdemo;

import android.app.Activity;
import android.content.Intent;

/**
 * 人脸检测界面，供任意界面直接调用（JhyLibrarsBuild.JhyTestFaceManual）。
 * The detection is FaceOpenCvActivity's; this screen settles the outcome itself instead of handing
 * result codes to an input screen: a taken picture goes back to the caller as RESULT_OK with the
 * name, ID number and picture path; a timeout shows JhyErrorActivity's timeout page, whose retry
 * starts the detection again and whose back closes with RESULT_CANCELED, as back does here.
 */
public class AutoFaceOpenCvActivity extends FaceOpenCvActivity {

    public static void toFaceActivity(Activity activity, String name, String idCard) {
        Intent intent = new Intent(activity, AutoFaceOpenCvActivity.class);
        intent.putExtra(JhyLibrarsBuild.JHY_TEST_NAME, name);
        intent.putExtra(JhyLibrarsBuild.JHY_TEST_IDCARD, idCard);
        activity.startActivityForResult(intent, JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE);
    }

    @Override
    protected void onFaceChecked(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onFaceOverTime() {
        // 3 超时页
        JhyErrorActivity.JhyErrorStart(this, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE && resultCode == 102) {
            //重新检测
            startDetect();
        } else if (requestCode == JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE && resultCode == 101) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

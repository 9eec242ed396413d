/*
 * onResume loads OpenCV and both cascades, and startDetect then resets state, starts the
 * two-minute timer and enables the camera. Frames arrive in onCameraFrame off the UI thread. It
 * turns the gray image upright, finds faces, feeds the eye counter in EyeUtils and posts progress
 * to the UI thread. The volatile captured and overTime flags carry state between the timer, the
 * frame callback and the UI. A capture hands the RGBA frame to takePicture, which finishes on the
 * UI thread and calls onFaceChecked. The timer's end leads to onFaceOverTime. Subclasses override
 * these two hooks and may call startDetect to retry.
 */
package com.mellavan.opencvdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.JavaCameraView;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 人脸检测界面（JhyCheckFaceHome1Activity 输入姓名、身份证号后打开）。
 * The front camera's frames go through the face tracker; once one face with open eyes has been
 * seen for EYE_CHECK_FRAMES frames in a row, the frame is taken as the face picture: turned
 * upright, cut square, shrunk with BitmapUtils and stored as a JPEG in the cache. The result goes
 * back under JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE: 107 with the name, ID number and picture
 * path (IMAGE_PATH), 105 when no picture was taken within two minutes, 103 on back.
 */
public class FaceOpenCvActivity extends Activity implements CameraBridgeViewBase.CvCameraViewListener2 {

    /**
     * Extra key under which the absolute path of the saved picture is returned.
     */
    public static final String IMAGE_PATH = "image_path";
    /**
     * 连续检测到眼睛的帧数达到后拍照
     */
    protected static final int EYE_CHECK_FRAMES = 3;

    protected JavaCameraView mOpenCvCameraView;
    protected CircleProgress circle_progress;
    protected ImageView image_message;
    protected TextView message;

    private DetectionBasedTracker mNativeDetector;
    private CascadeClassifier mEyeDetector;
    private Mat mRgba;
    private Mat mGray;

    protected String name;
    protected String idCard;

    /**
     * Set once the picture is taken, so later frames are ignored.
     */
    private volatile boolean captured = false;
    private volatile boolean overTime = false;
    /**
     * Touched only on the UI thread: in onResume, in startDetect and in the runnable posted from
     * onCameraFrame. It makes onFaceOverTime run once, even though several frames may see overTime
     * before the camera stops.
     */
    private boolean overTimeHandled = false;

    /**
     * 人脸检测计时2分钟
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 120, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Only raises the flag; the reaction comes when the next camera frame sees it.
            overTime = true;
        }
    };

    public static void toFaceActivity(JhyCheckFaceHome1Activity activity, String name, String idCard) {
        Intent intent = new Intent(activity, FaceOpenCvActivity.class);
        intent.putExtra(JhyLibrarsBuild.JHY_TEST_NAME, name);
        intent.putExtra(JhyLibrarsBuild.JHY_TEST_IDCARD, idCard);
        // The caller's onActivityResult must check JHYTEST_FACE_REQUESTCODE to pick up the result
        // codes.
        activity.startActivityForResult(intent, JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the user holds still in front of the camera.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_faceopencv_scan);
        name = getIntent().getStringExtra(JhyLibrarsBuild.JHY_TEST_NAME);
        idCard = getIntent().getStringExtra(JhyLibrarsBuild.JHY_TEST_IDCARD);
        mOpenCvCameraView = (JavaCameraView) findViewById(R.id.fd_activity_surface_view);
        circle_progress = (CircleProgress) findViewById(R.id.circle_progress);
        image_message = (ImageView) findViewById(R.id.image_message);
        message = (TextView) findViewById(R.id.message);
        // 98 前置摄像头
        mOpenCvCameraView.setCameraIndex(98);
        mOpenCvCameraView.setCvCameraViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. loadDetectors returns early after its first success, so only the
        // OpenCV initialisation repeats.
        if (!OpenCVLoader.initDebug() || !loadDetectors()) {
            Toast.makeText(getApplicationContext(), "打开摄像头失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // After a capture or a handled timeout, coming back to this screen does not restart
        // detection. AutoFaceOpenCvActivity restarts it explicitly through startDetect.
        if (!captured && !overTimeHandled) {
            startDetect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the camera and the timer. onResume starts both again through startDetect,
        // with a fresh two minutes, unless a picture was taken or a timeout was handled.
        mOpenCvCameraView.disableView();
        countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        if (mNativeDetector != null) {
            mNativeDetector.release();
            mNativeDetector = null;
        }
    }

    /**
     * 加载人脸、眼睛检测器（只加载一次）
     */
    private boolean loadDetectors() {
        if (mNativeDetector != null) {
            return true;
        }
        try {
            // The classifiers load from a file path, so each raw cascade is copied to a file,
            // loaded, and then deleted once the classifier has read it.
            File cascadeFile = copyRaw(R.raw.lbpcascade_frontalface, "lbpcascade_frontalface.xml");
            mNativeDetector = new DetectionBasedTracker(cascadeFile.getAbsolutePath(), 0);
            cascadeFile.delete();
            File eyeFile = copyRaw(R.raw.haarcascade_eye, "haarcascade_eye.xml");
            mEyeDetector = new CascadeClassifier(eyeFile.getAbsolutePath());
            eyeFile.delete();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private File copyRaw(int rawId, String fileName) throws IOException {
        File cascadeDir = getDir("cascade", Context.MODE_PRIVATE);
        // FileOutputStream truncates any earlier copy with the same name, so repeated loads do not
        // append.
        File file = new File(cascadeDir, fileName);
        InputStream is = getResources().openRawResource(rawId);
        FileOutputStream os = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        } finally {
            is.close();
            os.close();
        }
        return file;
    }

    /**
     * 开始（或重新开始）检测
     */
    protected void startDetect() {
        // Clearing every flag lets onCameraFrame process frames again. The timer is cancelled
        // before it starts, so a retry gets a full two minutes and never two overlapping
        // countdowns.
        captured = false;
        overTime = false;
        overTimeHandled = false;
        EyeUtils.clearEyeCount();
        circle_progress.setValue(0);
        image_message.setVisibility(View.GONE);
        message.setText("请将人脸对准圆框");
        countDownTimer.cancel();
        countDownTimer.start();
        // Starting the camera makes frames begin arriving in onCameraFrame.
        mOpenCvCameraView.enableView();
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
        mGray = new Mat();
        mRgba = new Mat();
    }

    @Override
    public void onCameraViewStopped() {
        if (mGray != null) {
            mGray.release();
        }
        if (mRgba != null) {
            mRgba.release();
        }
    }

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        // The RGBA frame is always returned, so the preview keeps showing even when no detection
        // runs.
        mRgba = inputFrame.rgba();
        if (captured) {
            return mRgba;
        }
        if (overTime) {
            // Every frame after the timeout posts this runnable until the camera stops;
            // overTimeHandled lets only the first one act.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!overTimeHandled) {
                        overTimeHandled = true;
                        mOpenCvCameraView.disableView();
                        onFaceOverTime();
                    }
                }
            });
            return mRgba;
        }
        // 竖屏：把灰度图转正再检测（前置摄像头另做镜像）
        mGray = inputFrame.gray();
        int cameraIndex = mOpenCvCameraView.getCameraIndex();
        Mat grayT = null;
        if (cameraIndex == 98 || cameraIndex == 99) {
            // Transposing and then flipping turns the sensor image upright for portrait. Flip code
            // -1 flips both axes and code 1 flips around the vertical axis. A frame 640 wide and
            // 480 high becomes 480 wide and 640 high.
            grayT = mGray.t();
            Core.flip(grayT, grayT, cameraIndex == 98 ? -1 : 1);
            mGray = grayT;
        }
        // Faces smaller than a fifth of the upright image's height are ignored; with 640 rows the
        // minimum side is 128 pixels.
        mNativeDetector.setMinFaceSize(Math.round(mGray.rows() * 0.2f));
        MatOfRect faces = new MatOfRect();
        mNativeDetector.detect(mGray, faces);
        Rect[] rects = faces.toArray();
        // The eye count advances only while exactly one face is seen. Zero or several faces reset
        // it, so the counted frames must be consecutive.
        if (rects.length == 1) {
            boolean eyeFound = EyeUtils.checkEye(mEyeDetector, mGray, rects[0]);
            int count = EyeUtils.getEyeCount();
            // With integer division, counts 1, 2 and 3 give 33, 66 and 100. The min caps the
            // progress at 100.
            setProgress(Math.min(100, count * 100 / EYE_CHECK_FRAMES), eyeFound ? "人脸检测中，请保持不动" : "请睁开眼睛");
            if (count >= EYE_CHECK_FRAMES) {
                // captured is set on the frame thread before takePicture, so frames that arrive
                // while the picture is being saved are skipped.
                captured = true;
                // Unlike mGray, the colour frame has not been turned upright; takePicture rotates
                // it itself.
                takePicture(mRgba);
            }
        } else if (rects.length == 0) {
            EyeUtils.clearEyeCount();
            setProgress(0, "未检测到人脸");
        } else {
            EyeUtils.clearEyeCount();
            setProgress(0, "请保证只有一张人脸");
        }
        // The face list and the transposed copy are new native Mats each frame, so they are freed
        // here.
        faces.release();
        if (grayT != null) {
            grayT.release();
        }
        return mRgba;
    }

    /**
     * Frame callbacks run off the UI thread, so progress and text updates go through
     * runOnUiThread.
     */
    private void setProgress(final int value, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                circle_progress.setValue(value);
                message.setText(msg);
            }
        });
    }

    /**
     * 拍照：转正、镜像（前置）、裁成正方形、缩小后存为JPEG
     */
    private void takePicture(Mat rgba) {
        // The conversion happens in the frame callback while the frame Mat is still valid; only
        // the Bitmap is handed to the UI thread.
        final Bitmap bitmap = Bitmap.createBitmap(rgba.width(), rgba.height(), Bitmap.Config.ARGB_8888);
        try {
            Utils.matToBitmap(rgba, bitmap);
        } catch (Exception e) {
            // Clearing captured lets the following frames build up the eye count again from zero.
            captured = false;
            EyeUtils.clearEyeCount();
            setProgress(0, "检测失败，请重试");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The camera and timer stop before the slower save, so no timeout can fire while
                // the file is being written.
                mOpenCvCameraView.disableView();
                countDownTimer.cancel();
                int cameraIndex = mOpenCvCameraView.getCameraIndex();
                // getRotation returns a Surface.ROTATION_* constant, not degrees, and each branch
                // maps it to a bitmap rotation. For example, index 98 at ROTATION_0 rotates 270,
                // and index 99 at ROTATION_0 rotates 90.
                int degrees = getWindowManager().getDefaultDisplay().getRotation();
                int rotate = 0;
                if (cameraIndex == 98) {
                    rotate = degrees == Surface.ROTATION_0 ? 270 : degrees == Surface.ROTATION_90 ? 180
                            : degrees == Surface.ROTATION_180 ? 90 : 0;
                } else if (cameraIndex == 99) {
                    rotate = degrees == Surface.ROTATION_0 ? 90 : degrees == Surface.ROTATION_90 ? 0
                            : degrees == Surface.ROTATION_180 ? 270 : 180;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                if (cameraIndex == 98) {
                    matrix.postScale(-1, 1); // 水平镜像
                }
                Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                int w = upright.getWidth();
                int h = upright.getHeight();
                int wh = Math.min(w, h);
                // Centre crop: a 480x640 upright image gives wh 480 and a crop starting at (0,
                // 80).
                Bitmap square = Bitmap.createBitmap(upright, (w - wh) / 2, (h - wh) / 2, wh, wh);
                // Shrinks the image until its quality-100 JPEG is at most 1024 KB. The file is
                // then written at quality 50, below the quality used for that size check.
                Bitmap zoom = BitmapUtils.getZoomImage(square, 1024d);
                // Millisecond timestamps in the name keep successive pictures under cache/temp
                // from overwriting each other.
                File file = new File(getCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        zoom.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    } finally {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "检测失败，请重试", Toast.LENGTH_SHORT).show();
                    // A failed write starts detection again instead of returning a result.
                    startDetect();
                    return;
                }
                message.setText("人脸检测成功");
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                image_message.setVisibility(View.VISIBLE);
                image_message.startAnimation(scaleAnimation);

                // The name and ID number the screen was opened with go back unchanged, together
                // with the picture path.
                Intent data = new Intent();
                data.putExtra(JhyLibrarsBuild.JHY_TEST_NAME, name);
                data.putExtra(JhyLibrarsBuild.JHY_TEST_IDCARD, idCard);
                data.putExtra(IMAGE_PATH, file.getAbsolutePath());
                onFaceChecked(data);
            }
        });
    }

    /**
     * 拍照成功：107 把结果交给 JhyCheckFaceHome1Activity
     */
    protected void onFaceChecked(Intent data) {
        setResult(107, data);
        finish();
    }

    /**
     * 检测超时：105，JhyCheckFaceHome1Activity 显示超时页
     */
    protected void onFaceOverTime() {
        setResult(105);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The code is set before super.onBackPressed, which finishes the activity and delivers it
        // to the caller.
        setResult(103);
        super.onBackPressed();
    }
}

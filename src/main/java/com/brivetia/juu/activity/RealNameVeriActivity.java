package com.brivetia.juu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.RealNameAuthContract;
import com.brivetia.juu.mvp.modle.RealNameReq;
import com.brivetia.juu.mvp.modle.RealVeriResult;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.presenter.RealNameAuthPresenter;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.mellavan.opencvdemo.BitmapUtils;
import com.mellavan.opencvdemo.CircleProgress;
import com.mellavan.opencvdemo.DetectionBasedTracker;
import com.mellavan.opencvdemo.EyeUtils;
import com.mellavan.opencvdemo.JhyLibrarsBuild;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.JavaCameraView;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.objdetect.CascadeClassifier;

public class RealNameVeriActivity extends MvpActivity<RealNameAuthPresenter> implements RealNameAuthContract.View,CameraBridgeViewBase.CvCameraViewListener2 {
    private static final String IMAGE_PATH = "image_path";
    public static final int RESULT_CODE = 0X22;
    private static final String TAG ="FaceOpenCVActivity";
    private LinearLayout jhy_check_back;
    //定义眼睛检测器对象
    private CascadeClassifier mEyeJavaDetector;

    private DetectionBasedTracker mNativeDetector;
    //定义最小的脸部高度
    private int mAbsoluteFaceSize =  0;
    private JavaCameraView mOpenCvCameraView;
    private Mat mRgba;
    private Mat mGray;

    private AnimationSet animationSet;//缩放动画
    private ImageView image_message;
    private TextView message;
    private CircleProgress circle_progress;
    private String name;
    private String idCard;
    private boolean overTime = false;//人脸检测是否超时（计时2分钟）
    //眼睛检测成功计数
    private int eyeCheckSuccessCount = 0;
    int number = 0;//认证失败次数
    private WindowManager manager = null;

    /**
     * Two-minute limit for one detection attempt. Only onFinish matters: it sets overTime, which
     * the frame callback turns into the timeout dialog. reStartOpen starts it again from the full
     * 120 s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000*120, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            overTime = true;
        }
    };


    private BaseLoaderCallback mLoaderCallback= new BaseLoaderCallback(RealNameVeriActivity.this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                //引擎OpenCV加载成功
                case LoaderCallbackInterface.SUCCESS:{
                    System.loadLibrary("OpenCV");
                    try {
                        //加载脸部检测器
                        InputStream is = getResources().openRawResource(R.raw.lbpcascade_frontalface);
                        File cascadeDir = getDir("cascade", Context.MODE_PRIVATE);
                        File cascadeFile = new File(cascadeDir, "lbpcascade_frontalface.xml");
                        FileOutputStream os = new FileOutputStream(cascadeFile);

                        byte[] buffer = new byte[4096];
                        int bytesRead;
                        while ((bytesRead = is.read(buffer)) != -1) {
                            os.write(buffer, 0, bytesRead);
                        }
                        is.close();
                        os.close();
                        mNativeDetector = new DetectionBasedTracker(cascadeFile.getAbsolutePath(), 0);
                        cascadeDir.delete();

                        //加载眼睛检测器
                        InputStream eyeInputStream = getResources().openRawResource(R.raw.haarcascade_eye);

                        File eyeCascadeDir = getDir("eyedir",Context.MODE_APPEND);
                        File eyeCascadeFile = new File(eyeCascadeDir, "haarcascade_eye.xml");
                        FileOutputStream eyeOutputStream = new FileOutputStream(eyeCascadeFile);

                        byte[] eyeBuffer = new byte[4096];
                        int eyeBytesRead;
                        while ((eyeBytesRead = eyeInputStream.read(eyeBuffer)) != -1) {
                            eyeOutputStream.write(eyeBuffer, 0, eyeBytesRead);
                        }
                        eyeInputStream.close();
                        eyeOutputStream.close();

                        mEyeJavaDetector = new CascadeClassifier(eyeCascadeFile.getAbsolutePath() );
                        // An empty classifier is only logged; loading goes on without it.
                        if (mEyeJavaDetector.empty()) {
                            Log.d(TAG, "眨眼识别器加载失败");
                        }
                        // The eye cascade file is deleted right after the classifier is
                        // constructed from it.
                        eyeCascadeFile.delete();

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "摄像头启动失败", Toast.LENGTH_SHORT).show();
                        RealNameVeriActivity.this.finish();
                    }
                    if(mOpenCvCameraView != null){
                        mOpenCvCameraView.enableView();
                    }
                    countDownTimer.start();
                }
                break;
                default:
                    super.onManagerConnected(status);
                    break;
            }
        }
    };

    boolean startErrorAct = false;//防止多次重启
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries the message kind: 0 is the timeout, 1 means the hold time is reached,
            // and 2 shows the icon.
            switch (msg.arg1) {
                case 0:
                    // The timeout message is sent on every frame once overTime is set, so this
                    // flag lets only the first one open the dialog. reStartOpen clears it.
                    if(!startErrorAct){
                      startErrorAct = true;
                      if (mOpenCvCameraView != null){
                          mOpenCvCameraView.disableView();
                      }
                        DialogNewUtil.alertDialog(mActivity, "温馨提示", "人脸检测超时，请重新认证。", "重新认证", "", false, new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {
                                reStartOpen();
                            }

                            @Override
                            public void dissActivity() {

                            }
                        });

                    }

                    break;
                case 1:
                    waittime = true;
                    break;
                case 2:
                    image_message.startAnimation(animationSet);
                    image_message.setVisibility(View.VISIBLE);
                    break;
            }

        }
    };

    private boolean waittime = false;
    private boolean handlermessage = false;
    private File faceFile;

    RealNameReq realNameReq ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on during detection, which can last up to two minutes. manager is kept
        // for reading the display rotation at capture.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        manager=(WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        realNameReq = (RealNameReq) getIntent().getSerializableExtra("modle");
        message = (TextView) findViewById(R.id.message);
        image_message = (ImageView) findViewById(R.id.image_message);
        circle_progress = (CircleProgress) findViewById(R.id.circle_progress);
        jhy_check_back = (LinearLayout) findViewById(R.id.jhy_check_back);
        mOpenCvCameraView = (JavaCameraView) findViewById(R.id.fd_activity_surface_view);
        mOpenCvCameraView.setCameraIndex(98);
        mOpenCvCameraView.setCvCameraViewListener(this);

        name= getIntent().getStringExtra(JhyLibrarsBuild.JHY_TEST_NAME);
        idCard= getIntent().getStringExtra(JhyLibrarsBuild.JHY_TEST_IDCARD);

        animationSet=new AnimationSet(true);
        ScaleAnimation scaleAnimation=new ScaleAnimation(0.1f,1.0f,0.1f,1.0f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(300);
        animationSet.addAnimation(scaleAnimation);
        jhy_check_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOpenCvCameraView != null){
            mOpenCvCameraView.disableView();
            mOpenCvCameraView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOpenCvCameraView == null){
            mOpenCvCameraView = (JavaCameraView) findViewById(R.id.fd_activity_surface_view);
        }

        // initDebug loads OpenCV from the app's own libraries, so the loader callback is called
        // directly with SUCCESS. This runs on every resume, which copies the cascade files again
        // and restarts the timer.
        if (!OpenCVLoader.initDebug()) {
            Toast.makeText(getApplicationContext(), "打开摄像头失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOpenCvCameraView != null){
            mOpenCvCameraView.disableView();
            mOpenCvCameraView = null;
        }
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
        mGray = new Mat();
        mRgba = new Mat();
    }

    @Override
    public void onCameraViewStopped() {
        mGray.release();
        mRgba.release();
    }

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        mRgba = inputFrame.rgba();
        mGray = inputFrame.gray();
        Mat grayFrame = mGray;
        if(overTime){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.arg1 = 0;
                    handler.sendMessage(message);
                }
            });
            return mRgba;
        }
        // Index 98 is OpenCV's front-camera id and 99 its back-camera id. Only the gray copy is
        // transposed and flipped, so the detector sees an upright portrait face. mRgba stays in
        // sensor orientation and is rotated separately when the picture is taken.
        if (mOpenCvCameraView.getCameraIndex() == 98) {
            if (mGray != null) {
                Mat mgrayt = mGray.t();
                //翻转
                Core.flip(mgrayt, mgrayt, -1);
                mGray = mgrayt;
            }
        } else if (mOpenCvCameraView.getCameraIndex() == 99) {
            //0是x轴,1是y轴,-1是两个轴
            if (mGray != null) {
                Mat mgrayt = mGray.t();
                //翻转
                Core.flip(mgrayt, mgrayt, 1);
                mGray = mgrayt;
            }
        }

        //计算出来大小
        if(mAbsoluteFaceSize == 0){
            float height = mGray.rows();
            float faceSize = height * 0.2f;
            if (Math.round(faceSize) > 0) {
                mAbsoluteFaceSize = Math.round(faceSize);
            }
            mNativeDetector.setMinFaceSize(mAbsoluteFaceSize);
        }
        MatOfRect faces = new MatOfRect();
        if (mNativeDetector != null){
            mNativeDetector.detect(mGray, faces);
        }
        Rect[] rects = faces.toArray();
        dealEyeCheck(rects);
        faces.release();
        if (mGray != grayFrame) {
            mGray.release();
        }
        return mRgba;
    }

    //设置进度的变换
    private void setCircle_progressValue(boolean start){
        if(start){
            circle_progress.setValue(100);
        }else{
            waittime = false;
            handlermessage = false;
            handler.removeCallbacksAndMessages(null);
            if(image_message.getVisibility() == View.VISIBLE){
                image_message.setVisibility(View.GONE);
            }
            circle_progress.setValue(0);

        }
    }

    /**
     * Capture needs exactly one face held across frames. The first single-face frame queues
     * message 2 at 1000 ms to show the icon and message 1 at 1500 ms to set waittime. A
     * single-face frame after that takes the picture. Any frame with zero or several faces resets
     * the streak, so the face must stay alone for about 1.5 s.
     */
    private void dealEyeCheck(Rect[] rects){
        if (rects.length == 1) {
            setMessage("人脸检测中...");
            if(waittime){
                //进入人脸认证的环节
                dealWithEyeCheckSuccess();
            }else{
                //发送延时消息
                if (!handlermessage){
                    handlermessage = true;
                    Message message = new Message();
                    message.arg1 = 2;
                    handler.sendMessageDelayed(message,1000);

                    Message message1 = new Message();
                    message1.arg1 = 1;
                    handler.sendMessageDelayed(message1,1500);
                    //设置进度的起始效果
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setCircle_progressValue(true);
                        }
                    });
                }
            }
        } else if (rects.length == 0) {
            if(handlermessage){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCircle_progressValue(false);
                    }
                });
            }
            EyeUtils.clearEyeCount();
            eyeCheckSuccessCount = 0;
            setMessage("未检测到人脸");
        } else {
            if(handlermessage){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCircle_progressValue(false);
                    }
                });
            }
            EyeUtils.clearEyeCount();
            eyeCheckSuccessCount = 0;
            setMessage("请保证只有一张人脸");
        }
    }

    private void dealWithEyeCheckSuccess() {

        Bitmap bitmap = Bitmap.createBitmap(mRgba.width(), mRgba.height(), Bitmap.Config.ARGB_8888);
        try {
            // If the frame cannot be converted, the attempt is dropped and the eye count cleared.
            // waittime stays set, so the next single-face frame tries again.
            Utils.matToBitmap(mRgba, bitmap);
        } catch (Exception e) {
            setMessage("检测失败，请重试");
            EyeUtils.clearEyeCount();
            return;
        }
        waittime = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOpenCvCameraView == null){
                    bitmap.recycle();
                    waittime = true;
                    return;
                }
                //先回收摄像头
                mOpenCvCameraView.disableView();
                // Rotation depends on the camera and the display rotation. For the front camera in
                // natural orientation the picture is rotated 270 and then mirrored horizontally,
                // so the saved picture matches the mirrored view the user sees.
                int rotate= 90;
                int degrees = manager.getDefaultDisplay().getRotation();
                //根据前后摄像头和屏幕方向确定旋转角度
               if(mOpenCvCameraView.getCameraIndex() == 98){
                   switch (degrees) {
                       case Surface.ROTATION_0:
                           rotate = 270;
                           break;
                       case Surface.ROTATION_90:
                           rotate = 180;
                           break;
                       case Surface.ROTATION_180:
                           rotate = 90;
                           break;
                       default:
                           rotate = 0;
                           break;
                   }
               }else if(mOpenCvCameraView.getCameraIndex() == 99){
                   switch (degrees) {
                       case Surface.ROTATION_0:
                           rotate = 90;
                           break;
                       case Surface.ROTATION_90:
                           rotate = 0;
                           break;
                       case Surface.ROTATION_180:
                           rotate = 270;
                           break;
                       case Surface.ROTATION_270:
                           rotate = 180;
                           break;
                       default:
                           rotate = 0;
                           break;
                   }
               }else{
                   rotate = 0;
               }
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                if(mOpenCvCameraView.getCameraIndex() == 98) {
                    matrix.postScale(-1, 1); // 水平镜像
                }
                Bitmap  bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();

                //进行cut切图与半径缩小
                int w = bitmap1.getWidth();
                int h = bitmap1.getHeight();
                int wh = Math.min(w, h);
                //这里只是切成正方形,宽度不变,如果要尝试的话,将这里反过来变成竖的就好了.
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, 0, (Math.max(w, h) - wh) / 2, wh, wh);
                bitmap1.recycle();
                final Bitmap zoomImageBitmap = BitmapUtils.getZoomImage(bitmap2,1024d);
                dealWtihZoomBitmap( zoomImageBitmap);
            }
        });
    }


    /**
     * Runs on the UI thread. The face is stored as a JPEG at quality 50 under cache/temp, named
     * with a millisecond timestamp. Any earlier face file is deleted before the reference moves to
     * the new one. The upload only starts if the file exists.
     */
    private void dealWtihZoomBitmap(Bitmap zoomImageBitmap) {
        setMessage("实名认证中");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        zoomImageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(getCacheDir(), "temp/"
                + System.currentTimeMillis() + ".jpg");
        deleteFaceFile();
        faceFile = file;
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        BufferedOutputStream bos = null;

        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bos = new BufferedOutputStream(fileOutputStream);
            bos.write(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (file.exists()) {
            showProgress();
            RequestBody bodyForUrl = RequestBody.create(MediaType.parse("image/*"), file);
            mvpPresenter.systemupload(bodyForUrl);
        } else {
            toastShow("文件不存在");
        }
    }


    /**
     * 从返回的Intent中取出图片路径
     */
    public static String getImagePath(Intent data) {
        if (data != null) {
            return data.getStringExtra(IMAGE_PATH);
        }
        return "";
    }

    private void deleteFaceFile() {
        if (faceFile != null) {
            faceFile.delete();
            faceFile = null;
        }
    }

    private void setMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                message.setText(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100, result 101 just closes this screen, and result 102 is passed on to the
        // caller before closing.
        if (requestCode == 100 && resultCode == 101) {
            finish();
        }else if (requestCode == 100 && resultCode == 102) {
            setResult(102);
            finish();
        }
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name_veri;
    }
    /**
     * number counts failed server checks; timeouts and upload failures do not add to it. After the
     * third failure, choosing to retry opens manual verification with the same request instead of
     * the camera.
     */
    public void reStartOpen(){
        if(number >= 3){
            //进入人工认证
          Intent intent = new Intent(mActivity,RealNameManualActivity.class);
          intent.putExtra("modle",realNameReq);
          startActivity(intent);
          finish();
          return;
        }
        setCircle_progressValue(false);
        overTime = false;
        handlermessage = false;
        startErrorAct = false;
        countDownTimer.start();
        startErrorAct = false;
        mOpenCvCameraView.enableView();
    }

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }


    /**
     * Upload success chains to the liveness check. The returned url and suffix are stored on
     * realNameReq before it is sent as JSON. The local JPEG is no longer needed, so it is deleted
     * first.
     */
    @Override
    public void systemuploadSuccess(HttpResult<UploadImgModle> result) {
        deleteFaceFile();
        String faceurl = result.getBody().getUrl();
        realNameReq.setFaceUrl(faceurl);
        realNameReq.setFaceSuffix(result.getBody().getSuffix());
        RequestBody body = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),GsonUtil.setBeanToJson(realNameReq));
        mvpPresenter.lock_User_CheckLive(body);

    }

    @Override
    public void systemuploadFail(int code, String msg) {
        deleteFaceFile();
        hideProgress();
        DialogNewUtil.alertDialog(mActivity, "温馨提示", "人脸上传失败，请重新认证。", "重新认证", "", false, new DialogNewUtil.ReshActivity() {
            @Override
            public void reshActivity() {
                reStartOpen();
            }

            @Override
            public void dissActivity() {

            }
        });
    }

    /**
     * A liveness pass goes on to the final auth call with the same request body. A failed result
     * counts as a failed attempt.
     */
    @Override
    public void lock_User_CheckLiveSuccess(HttpResult<RealVeriResult> result) {
       if(result.getBody().isSuccess()){
           RequestBody body = RequestBody.create( MediaType.parse("application/json; charset=utf-8"),GsonUtil.setBeanToJson(realNameReq));
           mvpPresenter.lock_User_V2_Auth(body);
       }else{
           hideProgress();
           toastShow(result.getBody().getMsg());
           //前几次失败进行重新
           number++;
           DialogNewUtil.alertDialog(mActivity, "温馨提示", "人脸验证失败，请重新认证。", "重新认证", "", false, new DialogNewUtil.ReshActivity() {
               @Override
               public void reshActivity() {
                   reStartOpen();
               }

               @Override
               public void dissActivity() {
               }
           });
       }
    }

    @Override
    public void lock_User_CheckLiveFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
        //前几次失败进行重新
        number++;
        DialogNewUtil.alertDialog(mActivity, "温馨提示", "人脸验证失败，请重新认证。", "重新认证", "", false, new DialogNewUtil.ReshActivity() {
            @Override
            public void reshActivity() {
                reStartOpen();
            }

            @Override
            public void dissActivity() {

            }
        });

    }

    /**
     * Success ends this screen and opens SingleShowActivity with pageType 6.
     */
    @Override
    public void lock_User_V2_AuthSuccess(HttpResult result) {
        toastShow("人脸认证成功");
        Intent intent = new Intent(mActivity,SingleShowActivity.class);
        intent.putExtra("pageType",6);
        startActivity(intent);
        finish();
    }

    @Override
    public void lock_User_V2_AuthFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
        //前几次失败进行重新
        number++;
        DialogNewUtil.alertDialog(mActivity, "温馨提示", "人脸验证失败，请重新认证。", "重新认证", "", false, new DialogNewUtil.ReshActivity() {
            @Override
            public void reshActivity() {
                reStartOpen();
            }

            @Override
            public void dissActivity() {

            }
        });
    }

    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    @Override
    public void lock_User_V2_Auth_Check_IdcardSuccess(HttpResult result) {

    }

    @Override
    public void lock_User_V2_Auth_Check_IdcardFail(int code, String msg) {

    }
}

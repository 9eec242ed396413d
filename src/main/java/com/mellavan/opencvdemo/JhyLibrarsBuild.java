/*
 * Static entry points for face checks, plus shared constants. The two manual methods validate an
 * ID number and then start AutoFaceOpenCvActivity directly. JhyTestFaceInput instead opens the
 * input screen, where the user types the data.
 */
package com.mellavan.opencvdemo;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class JhyLibrarsBuild {
    /**
     * Request code used to start both the input screen and the error screen;
     * JhyCheckFaceHome1Activity only handles results that carry it.
     */
    public static int JHYTEST_FACE_REQUESTCODE=100;
    /**
     * 是否有效
     */
    public static String JHY_TEST_VALID="valid";
    /**
     * 消息
     */
    public static String JHY_TEST_MESSAGE="message";
    /**
     * 请求id
     */
    public static String JHY_TEST_REQUESTID="requestId";
    /**
     * 来源
     */
    public static String JHY_TEST_SOURCE="source";
    /**
     * 公民身份号码
     */
    public static String JHY_TEST_IDCARD="idCard";
    /**
     * 姓名
     */
    public static String JHY_TEST_NAME="name";

    /**
     * An invalid number shows a toast and starts nothing; a valid one passes the name and number
     * through unchanged.
     */
    public static void JhyTestFaceManual(Activity activity,String name,String idCard){
        IdCardUtil idCardUtil = new IdCardUtil(idCard);
        int i = idCardUtil.isCorrect();
        if (i==IdCardUtil.CORRECT){
            AutoFaceOpenCvActivity.toFaceActivity(activity,name,idCard);
        }else {
            Toast.makeText(activity,"身份证格式不正确",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same check as above, but starts the face screen with an empty name.
     */
    public static void JhyTestFaceManual(Activity activity,String idCard){
        IdCardUtil idCardUtil = new IdCardUtil(idCard);
        int i = idCardUtil.isCorrect();
        if (i==IdCardUtil.CORRECT){
            AutoFaceOpenCvActivity.toFaceActivity(activity,"",idCard);
        }else {
            Toast.makeText(activity,"身份证格式不正确",Toast.LENGTH_SHORT).show();
        }
    }
    public static void JhyTestFaceInput(Activity activity){
        // The caller gets RESULT_OK with the face data when the input screen receives result 107.
        activity.startActivityForResult(new Intent(activity, JhyCheckFaceHome1Activity.class),JHYTEST_FACE_REQUESTCODE);
    }
}

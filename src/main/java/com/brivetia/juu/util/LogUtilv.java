/*
 * Writes log lines under fixed tags and skips everything when ConfigInfo.isRelease is true.
 */
package com.brivetia.juu.util;

import android.util.Log;

/**
 * 日志输出，正式版（ConfigInfo.isRelease）不输出
 */
public class LogUtilv {
    private static final String TAG = "juu";

    /**
     * @param isError true 用 error 级别输出，false 用 debug 级别输出
     */
    public static void Log(boolean isError, String msg) {
        if (ConfigInfo.isRelease) {
            return;
        }
        if (isError) {
            // String.valueOf turns a null msg into the text "null" instead of passing null to Log.
            Log.e(TAG, String.valueOf(msg));
        } else {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /**
     * 网络请求日志
     */
    public static void LogHttp(String msg) {
        if (ConfigInfo.isRelease) {
            return;
        }
        Log.i(ConfigInfo.OkTag, String.valueOf(msg));
    }
}

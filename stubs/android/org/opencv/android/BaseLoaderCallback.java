/*
 * Stand-in for OpenCV Android's BaseLoaderCallback (the Android-only part of OpenCV; Debian's
 * desktop OpenCV jar has no org.opencv.android). Subclasses handle SUCCESS; any other status means
 * OpenCV could not be loaded: it is logged and, when the context is an activity, that activity
 * is closed, since it cannot work without OpenCV.
 */
package org.opencv.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    private static final String TAG = "OpenCVLoader/BaseLoaderCallback";
    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status == SUCCESS) {
            return;
        }
        Log.e(TAG, "OpenCV loading failed, status " + status);
        if (mAppContext instanceof Activity) {
            ((Activity) mAppContext).finish();
        }
    }
}

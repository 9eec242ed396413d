/*
 * Stand-in for OpenCV Android's LoaderCallbackInterface (the Android-only part of OpenCV; Debian's
 * desktop OpenCV jar has no org.opencv.android): the answer of OpenCV's loading.
 */
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** OpenCV is loaded and ready. */
    int SUCCESS = 0;

    void onManagerConnected(int status);
}

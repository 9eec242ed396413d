/*
 * Stand-in for OpenCV Android's JavaCameraView (the Android-only part of OpenCV): the camera view
 * the layouts name. There is no camera here; frames come through
 * CameraBridgeViewBase.deliverFrame.
 */
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;

public class JavaCameraView extends CameraBridgeViewBase {
    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

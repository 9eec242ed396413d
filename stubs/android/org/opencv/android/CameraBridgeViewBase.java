/*
 * Stand-in for OpenCV Android's CameraBridgeViewBase (the Android-only part of OpenCV). A camera
 * is a device that does not exist here, so this view does not open one: between enableView and
 * disableView it hands each frame given to deliverFrame (what the camera would capture) to the
 * CvCameraViewListener2, as the camera's frame loop does. The layout attribute camera_id sets the
 * camera index (styleable CameraBridgeViewBase of com.mellavan.opencvdemo.R, which carries the
 * library's attributes).
 */
package org.opencv.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public abstract class CameraBridgeViewBase extends SurfaceView {
    protected int mCameraIndex = -1;
    private CvCameraViewListener2 mListener;
    private volatile boolean mStarted;

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styled = context.obtainStyledAttributes(attrs,
                com.mellavan.opencvdemo.R.styleable.CameraBridgeViewBase);
        mCameraIndex = styled.getInt(com.mellavan.opencvdemo.R.styleable.CameraBridgeViewBase_camera_id, -1);
        styled.recycle();
    }

    public interface CvCameraViewListener2 {
        /** The camera started; the size is the preview's (this view's) size. */
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        /** Returns the frame to show. */
        Mat onCameraFrame(CvCameraViewFrame inputFrame);
    }

    public interface CvCameraViewFrame {
        /** The frame as 8-bit RGBA. */
        Mat rgba();

        /** The frame as 8-bit gray. */
        Mat gray();
    }

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    public int getCameraIndex() {
        return mCameraIndex;
    }

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        mListener = listener;
    }

    /** Starts the camera: the listener hears onCameraViewStarted and then gets the frames. */
    public synchronized void enableView() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (mListener != null) {
            mListener.onCameraViewStarted(getWidth(), getHeight());
        }
    }

    /** Stops the camera: the listener hears onCameraViewStopped and gets no more frames. */
    public synchronized void disableView() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        if (mListener != null) {
            mListener.onCameraViewStopped();
        }
    }

    /**
     * The camera's side: one captured frame, an 8-bit RGBA Mat (CV_8UC4). The view hands a copy of
     * it (the caller's Mat stays untouched) to the listener's onCameraFrame on the calling thread,
     * as the camera thread would, and returns the Mat the listener gives back to be shown. While
     * the camera is stopped (before enableView, after disableView) the frame is dropped and null
     * is returned.
     */
    public Mat deliverFrame(Mat rgba) {
        if (!mStarted || mListener == null) {
            return null;
        }
        final Mat frameRgba = new Mat();
        rgba.copyTo(frameRgba);
        return mListener.onCameraFrame(new CvCameraViewFrame() {
            private Mat frameGray;

            @Override
            public Mat rgba() {
                return frameRgba;
            }

            @Override
            public Mat gray() {
                if (frameGray == null) {
                    frameGray = new Mat();
                    Imgproc.cvtColor(frameRgba, frameGray, Imgproc.COLOR_RGBA2GRAY);
                }
                return frameGray;
            }
        });
    }
}

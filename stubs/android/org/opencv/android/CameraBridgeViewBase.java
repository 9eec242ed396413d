/*
 * Stand-in for OpenCV Android's CameraBridgeViewBase (the Android-only part of OpenCV). A camera
 * is a device that does not exist here: the picture in front of it is an image file named by the
 * system property juu.camera.picture (read with OpenCV's Imgcodecs; read again when the property
 * names another file). Between enableView and disableView the view takes a frame of it every
 * FRAME_INTERVAL_MS on the main looper and hands it to the CvCameraViewListener2, as the camera's
 * frame loop does (on a device that loop is a worker thread; the main looper keeps the frames on
 * Robolectric's clock). Frames come as the sensor delivers them, 8-bit RGBA in the sensor's
 * orientation for a phone held upright: the front camera's (index 98) sensor is mounted at 270
 * degrees and mirrored, the back camera's (99) at 90 degrees, so the app turns them back as on a
 * phone. Without the property no frame comes, as from a covered camera. The layout attribute
 * camera_id sets the camera index; it is read through the app's R, whose attr ids aapt made
 * (com.mellavan.opencvdemo.R carries the library's 0x7f03 attr ids, see res/values/public.xml).
 */
package org.opencv.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public abstract class CameraBridgeViewBase extends SurfaceView {
    private static final String TAG = "CameraBridge";
    /** The setting that names the picture in front of the camera. */
    public static final String PICTURE_PROPERTY = "juu.camera.picture";
    /** Time between two frames (10 frames a second). */
    public static final long FRAME_INTERVAL_MS = 100;

    protected int mCameraIndex = -1;
    private CvCameraViewListener2 mListener;
    private volatile boolean mStarted;
    private final Handler mFrameHandler = new Handler(Looper.getMainLooper());
    private String mPicturePath;
    private Mat mPictureFrame;

    private final Runnable mFrameLoop = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            Mat frame = pictureFrame();
            if (frame != null) {
                deliverFrame(frame);
            }
            if (mStarted) {
                mFrameHandler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styled = context.obtainStyledAttributes(attrs,
                com.brivetia.juu.R.styleable.CameraBridgeViewBase);
        mCameraIndex = styled.getInt(com.brivetia.juu.R.styleable.CameraBridgeViewBase_camera_id, -1);
        styled.recycle();
    }

    public interface CvCameraViewListener2 {
        /** The camera started; the size is the frames' size (the view's while no picture is set). */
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
        Mat frame = pictureFrame();
        if (mListener != null) {
            mListener.onCameraViewStarted(frame != null ? frame.cols() : getWidth(),
                    frame != null ? frame.rows() : getHeight());
        }
        mFrameHandler.removeCallbacks(mFrameLoop);
        mFrameHandler.postDelayed(mFrameLoop, FRAME_INTERVAL_MS);
    }

    /** Stops the camera: the listener hears onCameraViewStopped and gets no more frames. */
    public synchronized void disableView() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        mFrameHandler.removeCallbacks(mFrameLoop);
        if (mListener != null) {
            mListener.onCameraViewStopped();
        }
    }

    /**
     * The camera's side: one captured frame, an 8-bit RGBA Mat (CV_8UC4). The view hands a copy of
     * it (the caller's Mat stays untouched) to the listener's onCameraFrame and returns the Mat
     * the listener gives back to be shown. While the camera is stopped (before enableView, after
     * disableView) the frame is dropped and null is returned.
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

    /** The picture named by juu.camera.picture as this camera's sensor sees it, or null. */
    private Mat pictureFrame() {
        String path = System.getProperty(PICTURE_PROPERTY, "");
        if (path.equals(mPicturePath)) {
            return mPictureFrame;
        }
        mPicturePath = path;
        mPictureFrame = null;
        if (path.isEmpty()) {
            return null;
        }
        Mat bgr = Imgcodecs.imread(path);
        if (bgr.empty()) {
            Log.e(TAG, "camera picture " + path + " cannot be read");
            return null;
        }
        Mat frame = new Mat();
        Imgproc.cvtColor(bgr, frame, Imgproc.COLOR_BGR2RGBA);
        if (mCameraIndex == 98) {
            // front sensor: the upright picture turned by 270 degrees and mirrored
            frame = frame.t();
            Core.flip(frame, frame, -1);
        } else if (mCameraIndex == 99) {
            // back sensor: the upright picture turned by 90 degrees
            frame = frame.t();
            Core.flip(frame, frame, 0);
        }
        mPictureFrame = frame;
        return frame;
    }
}

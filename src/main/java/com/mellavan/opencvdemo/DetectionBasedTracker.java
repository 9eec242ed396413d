package com.mellavan.opencvdemo;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;
import org.opencv.objdetect.Objdetect;

/**
 * 人脸检测器：按级联分类器文件在灰度图中找人脸。
 * The module's native tracker is not part of any artifact, so the detection runs on OpenCV's own
 * CascadeClassifier (the native OpenCV library must be loaded first, as OpenCVLoader.initDebug
 * does). The cascade is read when the tracker is created, so the file may be deleted afterwards.
 */
public class DetectionBasedTracker {

    private CascadeClassifier mClassifier;
    /**
     * Smallest face side in pixels; 0 means no lower limit.
     */
    private int mMinFaceSize;

    public DetectionBasedTracker(String cascadeName, int minFaceSize) {
        mClassifier = new CascadeClassifier(cascadeName);
        mMinFaceSize = minFaceSize;
    }

    public void setMinFaceSize(int size) {
        mMinFaceSize = size;
    }

    /**
     * Finds the faces in an 8-bit gray image and puts their rectangles into faces (empty when none
     * is found).
     */
    public void detect(Mat imageGray, MatOfRect faces) {
        Size minSize = mMinFaceSize > 0 ? new Size(mMinFaceSize, mMinFaceSize) : new Size();
        mClassifier.detectMultiScale(imageGray, faces, 1.1, 3, Objdetect.CASCADE_SCALE_IMAGE, minSize, new Size());
    }

    /**
     * Frees the classifier; the tracker cannot detect afterwards.
     */
    public void release() {
        mClassifier = null;
    }
}

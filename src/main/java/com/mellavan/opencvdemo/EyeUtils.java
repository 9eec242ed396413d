package com.mellavan.opencvdemo;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;
import org.opencv.objdetect.Objdetect;

/**
 * 眼睛检测计数：连续检测到睁眼的帧数。
 * The count belongs to one face held in front of the camera; the face screens clear it whenever
 * no face or more than one face is seen.
 */
public class EyeUtils {

    private static int eyeCount = 0;

    /**
     * Looks for eyes in the upper half of the face (the eye cascade works on a gray image). When
     * at least one eye is found the count goes up by one; otherwise it starts again from 0.
     * Returns whether an eye was found.
     */
    public static synchronized boolean checkEye(CascadeClassifier eyeDetector, Mat gray, Rect face) {
        if (eyeDetector == null || eyeDetector.empty()) {
            return false;
        }
        Rect upperHalf = new Rect(face.x, face.y, face.width, face.height / 2);
        Mat faceTop = gray.submat(upperHalf);
        MatOfRect eyes = new MatOfRect();
        int minEye = Math.max(1, face.width / 8);
        eyeDetector.detectMultiScale(faceTop, eyes, 1.1, 3, Objdetect.CASCADE_SCALE_IMAGE,
                new Size(minEye, minEye), new Size());
        boolean found = eyes.toArray().length > 0;
        if (found) {
            eyeCount++;
        } else {
            eyeCount = 0;
        }
        faceTop.release();
        eyes.release();
        return found;
    }

    public static synchronized int getEyeCount() {
        return eyeCount;
    }

    public static synchronized void clearEyeCount() {
        eyeCount = 0;
    }
}

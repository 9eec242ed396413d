/*
 * Stand-in for OpenCV Android's Utils (the Android-only part of OpenCV; its JNI is not in Debian's
 * desktop library): matToBitmap copies the pixels in Java through Mat.get. The Mat must be 8-bit
 * with 1 (gray), 3 (RGB) or 4 (RGBA) channels and the bitmap's size.
 */
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int width = mat.cols();
        int height = mat.rows();
        int channels = mat.channels();
        if (width != bmp.getWidth() || height != bmp.getHeight()) {
            throw new IllegalArgumentException("Mat " + width + "x" + height + " does not fit bitmap "
                    + bmp.getWidth() + "x" + bmp.getHeight());
        }
        if (mat.depth() != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)) {
            throw new IllegalArgumentException("Mat type " + CvType.typeToString(mat.type())
                    + " is not CV_8UC1, CV_8UC3 or CV_8UC4");
        }
        byte[] data = new byte[width * height * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = i * channels;
            if (channels == 1) {
                int v = data[p] & 0xff;
                pixels[i] = Color.argb(255, v, v, v);
            } else {
                int alpha = channels == 4 ? data[p + 3] & 0xff : 255;
                pixels[i] = Color.argb(alpha, data[p] & 0xff, data[p + 1] & 0xff, data[p + 2] & 0xff);
            }
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}

package com.mellavan.opencvdemo;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 按大小缩小图片：maxSize 为允许的最大大小（KB，按 JPEG 质量 100 计算）。
     * The picture is scaled down, keeping its aspect ratio, until its JPEG fits; each step scales
     * both sides by the square root of the size ratio. A picture that already fits is returned
     * as it is.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxSize) {
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        double currentSize = jpegSizeKb(bitmap);
        while (currentSize > maxSize) {
            double multiple = Math.sqrt(currentSize / maxSize);
            int width = (int) (bitmap.getWidth() / multiple);
            int height = (int) (bitmap.getHeight() / multiple);
            if (width < 1 || height < 1 || (width == bitmap.getWidth() && height == bitmap.getHeight())) {
                break;
            }
            bitmap = getZoomImage(bitmap, width, height);
            currentSize = jpegSizeKb(bitmap);
        }
        return bitmap;
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static double jpegSizeKb(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.size() / 1024d;
    }
}

/*
 * Glide calls transform with the source bitmap. It draws a scaled-down copy into a pooled bitmap,
 * then runs PASSES rounds of a horizontal and a vertical box blur over an int pixel array, and
 * writes the array back into the bitmap. equals, hashCode and updateDiskCacheKey all use both
 * radius and sampling, so two instances with the same pair share cache entries. outWidth and
 * outHeight are not used, and the result keeps the reduced size.
 */
package com.brivetia.juu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊（近似）：先按 sampling 缩小图片，再用半径 radius 的方框模糊做三遍。
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.brivetia.juu.util.BlurTransformation";
    // 三遍方框模糊，效果接近高斯模糊
    private static final int PASSES = 3;

    private int radius;
    private int sampling;

    /**
     * @param radius   模糊半径（缩小后的像素）
     * @param sampling 缩小倍数
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division, floored at 1 so a tiny source never gives a zero-size bitmap: 1080x720
        // with sampling 4 gives 270x180, and 3x3 gives 1x1. A sampling of 0 throws here.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes the full-size source, drawn at 0,0, fill exactly the smaller
        // bitmap; FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        for (int i = 0; i < PASSES; i++) {
            // Each pass blurs pixels into temp by rows, then temp back into pixels by columns, so
            // after the loop the result is in pixels.
            boxBlur(pixels, temp, width, height, radius, true);
            boxBlur(temp, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 一维方框模糊：每个像素取前后 r 个像素（边缘处取边缘像素）的平均值，
     * horizontal 为 true 按行做，false 按列做。
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Every window sum is divided by this size; with r = 2, div is 5, and channel values 10,
        // 20, 30, 40 and 50 average to 30.
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int step = horizontal ? 1 : width;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // 初始窗口 [-r, r]
            for (int k = -r; k <= r; k++) {
                int c = in[start + clamp(k, length) * step];
                // An unsigned shift for alpha, so a value like 0xFF is not sign-extended into a
                // negative number.
                sa += (c >>> 24);
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                // 窗口右移一格：去掉 i-r，加上 i+r+1
                int cOut = in[start + clamp(i - r, length) * step];
                int cIn = in[start + clamp(i + r + 1, length) * step];
                sa += (cIn >>> 24) - (cOut >>> 24);
                sr += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                sg += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                sb += (cIn & 0xff) - (cOut & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        if (index < 0) {
            return 0;
        }
        if (index >= length) {
            return length - 1;
        }
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both parameters into the id's hash so that equal instances hash alike, as equals
        // requires.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the id, radius and sampling as UTF-8 text, so changing either parameter changes
        // the disk cache key.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}

/*
 * Converts dp to pixels and rewrites a view's width, height or margins by changing its current
 * layout params and setting them back, which requests a new layout.
 */
package com.brivetia.juu.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸换算与布局参数修改
 */
public class ViewUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 设置左外边距（px），view 的 LayoutParams 须为 MarginLayoutParams（已加入父布局）
     */
    public static void setLeftMargin(View view, int leftMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = leftMargin;
        view.setLayoutParams(params);
    }

    /**
     * 设置上外边距（px）
     */
    public static void setTopMargin(View view, int topMargin) {
        // Has the same precondition as setLeftMargin: the params must already be
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    /**
     * 只改宽或高：isWidth 为 true 改宽，false 改高
     */
    public static void updateLayoutParams(View view, int size, boolean isWidth) {
        // size may also be a LayoutParams constant such as MATCH_PARENT; the other dimension is
        // left unchanged.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (isWidth) {
            params.width = size;
        } else {
            params.height = size;
        }
        view.setLayoutParams(params);
    }

    /**
     * 同时改宽和高
     */
    public static void updateLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 指示点：改宽和高，并在左右各留半个宽度的间距，相邻两点相隔一个点宽
     */
    public static void updateMyLayoutParams(View view, int width, int height) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        // A width of 12 gives margins of 6 and 6, so neighbours sit 12 apart; an odd width of 11
        // gives 5 and 5, so the gap is 10.
        params.leftMargin = width / 2;
        params.rightMargin = width / 2;
        view.setLayoutParams(params);
    }
}

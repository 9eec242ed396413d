/*
 * Registers itself for the decor view's global layout events. After each layout it compares the
 * root height with the bottom of the visible frame and reports only changes between shown and
 * hidden.
 */
package com.brivetia.juu.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：比较 Activity 内容区域的可见高度与根布局高度，
 * 被遮住的高度超过根布局的 1/4 视为键盘弹出。
 */
public class KeyboardUtil implements ViewTreeObserver.OnGlobalLayoutListener {
    private View rootView;
    private boolean isShow;
    private KeyboardChangeListener keyboardChangeListener;

    public KeyboardUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // Registration happens in the constructor, so layouts before setOnKeyboardChangeListener
        // still update isShow but notify nobody.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener keyboardChangeListener) {
        this.keyboardChangeListener = keyboardChangeListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = rootView.getHeight();
        int keyboardHeight = rootHeight - rect.bottom;
        // For example, a root of 2000 px with a visible bottom at 1200 gives 800, which is above
        // 500, so the keyboard counts as shown with height 800. A root height of 0 before the
        // first layout never counts as shown.
        boolean show = rootHeight > 0 && keyboardHeight > rootHeight / 4;
        if (show == isShow) {
            return;
        }
        isShow = show;
        if (keyboardChangeListener == null) {
            return;
        }
        if (show) {
            keyboardChangeListener.onKeyboardShow(keyboardHeight);
        } else {
            keyboardChangeListener.onKeyboardHide();
        }
    }

    public interface KeyboardChangeListener {
        // 键盘弹出，height 为键盘高度（px）
        void onKeyboardShow(int height);

        // 键盘收起
        void onKeyboardHide();
    }
}

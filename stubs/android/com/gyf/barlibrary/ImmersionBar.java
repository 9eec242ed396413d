// Stand-in for ImmersionBar 2.x (not served): com.gyf.barlibrary.ImmersionBar.
// Hands on to the served ImmersionBar 3.x (com.geyifeng.immersionbar:immersionbar,
// com.gyf.immersionbar.ImmersionBar), which sets up the status bar.
package com.gyf.barlibrary;

import android.app.Activity;

import androidx.annotation.ColorRes;

/**
 * Status-bar settings for one activity, applied by init(). Each call to with() starts from the
 * activity's current 3.x bar, as the callers expect.
 */
public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    /** Whether the system can show dark status-bar text (API 23 and up, or a vendor way). */
    public static boolean isSupportStatusBarDarkFont() {
        return com.gyf.immersionbar.ImmersionBar.isSupportStatusBarDarkFont();
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    /** @param statusBarColor a colour resource id */
    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        bar.statusBarColor(statusBarColor);
        return this;
    }

    public void init() {
        bar.init();
    }

    /**
     * Called from the activity's onDestroy. Nothing is left to release here: 3.x with(Activity)
     * ties its bar to the activity through a lifecycle fragment and releases it when the
     * activity is destroyed.
     */
    public void destroy() {
    }
}

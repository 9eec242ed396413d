/*
 * Stand-in for SoLoader (com.facebook.soloader): it loads nothing. There is no React Native engine
 * here (its native Android libraries cannot run on this machine), so there are no native libraries
 * to find or load; the real SoLoader.init fails on the JVM.
 */
package com.facebook.soloader;

import android.content.Context;
import android.util.Log;

public class SoLoader {
    private static final String TAG = "SoLoader";

    public static void init(Context context, boolean nativeExopackage) {
        Log.i(TAG, "init: no native libraries to load (no React Native engine here)");
    }
}

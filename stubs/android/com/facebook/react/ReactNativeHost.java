/*
 * Stand-in for React Native's ReactNativeHost (the engine needs native Android libraries that
 * cannot run here): the application's React Native settings. There is no engine to hand them to;
 * the stand-in ReactActivity shows its component and launch options instead of running JS.
 */
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    protected ReactNativeHost(Application application) {
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    /** The JS bundle's entry module. */
    protected String getJSMainModuleName() {
        return "index.android";
    }
}

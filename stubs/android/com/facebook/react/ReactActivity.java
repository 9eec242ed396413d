/*
 * Stand-in for React Native's ReactActivity (the engine needs native Android libraries that cannot
 * run here): a screen whose ReactActivityDelegate shows the main component's name and the launch
 * options it would start the component with.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import javax.annotation.Nullable;

public abstract class ReactActivity extends Activity {
    private ReactActivityDelegate mDelegate;

    /** The component registered on the JS side; null if the subclass names none. */
    @Nullable
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate = createReactActivityDelegate();
        mDelegate.onCreate(savedInstanceState);
    }
}

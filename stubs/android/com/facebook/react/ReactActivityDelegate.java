/*
 * Stand-in for React Native's ReactActivityDelegate (the engine needs native Android libraries
 * that cannot run here). Instead of starting the component in a React root view, it shows a
 * TextView with the component's name and, one per line, the launch options getLaunchOptions gives
 * ("key: value", keys sorted).
 */
package com.facebook.react;

import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

import javax.annotation.Nullable;

public class ReactActivityDelegate {
    private final ReactActivity mActivity;
    @Nullable
    private final String mMainComponentName;

    public ReactActivityDelegate(ReactActivity activity, @Nullable String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    /** The initial props handed to the component. */
    @Nullable
    protected Bundle getLaunchOptions() {
        return null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder(String.valueOf(mMainComponentName));
        Bundle launchOptions = getLaunchOptions();
        if (launchOptions != null) {
            for (String key : new TreeSet<String>(launchOptions.keySet())) {
                text.append('\n').append(key).append(": ").append(launchOptions.get(key));
            }
        }
        TextView view = new TextView(mActivity);
        view.setText(text);
        mActivity.setContentView(view);
    }
}

/*
 * Stand-in for React Native's ReactApplicationContext (the engine needs native Android libraries
 * that cannot run here): the application context handed to a ReactPackage.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}

/*
 * Stand-in for React Native's ReactApplication (com.facebook.react; the engine needs native
 * Android libraries that cannot run here): the application that owns the ReactNativeHost.
 */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}

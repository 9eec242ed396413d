/*
 * Stand-in for React Native's NativeModule (the engine needs native Android libraries that cannot
 * run here): a type for ReactPackage.createNativeModules only.
 */
package com.facebook.react.bridge;

public interface NativeModule {
}

/*
 * Stand-in for React Native's ViewManager (the engine needs native Android libraries that cannot
 * run here): a type for ReactPackage.createViewManagers only.
 */
package com.facebook.react.uimanager;

public abstract class ViewManager {
}

/*
 * Stand-in for OpenCV Android's OpenCVLoader (the Android-only part of OpenCV). initDebug loads
 * the native library of the desktop OpenCV jar on the class path (Debian's libopencv-java:
 * Core.NATIVE_LIBRARY_NAME = "opencv_java460", libopencv_java460.so in /usr/lib/jni). A JVM binds a
 * native library to one class loader only; when another class loader (another Robolectric
 * sandbox) already holds it, a private copy of the .so is loaded instead.
 */
package org.opencv.android;

import android.util.Log;

import org.opencv.core.Core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OpenCVLoader {
    private static final String TAG = "OpenCVLoader";
    private static boolean loaded;

    public static synchronized boolean initDebug() {
        if (loaded) {
            return true;
        }
        try {
            System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            if (e.getMessage() != null && e.getMessage().contains("already loaded in another classloader")) {
                loaded = loadPrivateCopy();
            } else {
                Log.e(TAG, "OpenCV library not found", e);
            }
        }
        return loaded;
    }

    private static boolean loadPrivateCopy() {
        String fileName = System.mapLibraryName(Core.NATIVE_LIBRARY_NAME);
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File library = new File(dir, fileName);
            if (!library.isFile()) {
                continue;
            }
            try {
                File copy = File.createTempFile("opencv", "-" + fileName);
                copy.deleteOnExit();
                InputStream in = new FileInputStream(library);
                OutputStream out = new FileOutputStream(copy);
                try {
                    byte[] buffer = new byte[65536];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                System.load(copy.getAbsolutePath());
                return true;
            } catch (IOException | UnsatisfiedLinkError e) {
                Log.e(TAG, "OpenCV library copy of " + library + " not loaded", e);
                return false;
            }
        }
        Log.e(TAG, fileName + " not found on java.library.path");
        return false;
    }
}

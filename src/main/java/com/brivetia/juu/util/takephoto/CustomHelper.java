package com.brivetia.juu.util.takephoto;

import com.brivetia.juu.util.takephoto.app.TakePhotoActivity;

/**
 * Starts a take on a TakePhotoActivity: mode 0 the camera, any other mode the gallery with at most
 * limit images.
 */
public class CustomHelper {

    private CustomHelper() {
    }

    public static CustomHelper of() {
        return new CustomHelper();
    }

    public void onClick(int mode, TakePhotoActivity takePhoto, int limit) {
        if (mode == 0) {
            takePhoto.onPickFromCapture();
        } else {
            takePhoto.onPickMultiple(limit);
        }
    }
}

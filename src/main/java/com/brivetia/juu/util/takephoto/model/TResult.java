package com.brivetia.juu.util.takephoto.model;

import java.util.ArrayList;

/**
 * The images of one take (camera or gallery).
 */
public class TResult {
    private ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}

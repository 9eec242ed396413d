package com.brivetia.juu.mvp.modle;

/**
 * Answer of an image upload: the full address and the stored path (suffix).
 */
public class UploadImgModle {
    private String url;
    private String suffix;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}

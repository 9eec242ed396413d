package com.brivetia.juu.util.takephoto.model;

import com.brivetia.juu.mvp.modle.UploadImgModle;

import java.io.Serializable;

/**
 * One picked image: its local file (originalPath, plus compressPath when a smaller JPEG copy was
 * made) and, once uploaded, the server's url and suffix. nolodingSuccess is the upload state:
 * empty not sent yet, "1" failed, "2" done.
 */
public class TImage implements Serializable {
    private String originalPath;
    private String compressPath;
    private String imgurl;
    private String suffix;
    private String provider;
    private String nolodingSuccess;
    private float progressFloat;
    private transient UploadImgModle uploadImgModle;

    public TImage() {
    }

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String isNolodingSuccess() {
        return nolodingSuccess;
    }

    public void setNolodingSuccess(String nolodingSuccess) {
        this.nolodingSuccess = nolodingSuccess;
    }

    public float getProgressFloat() {
        return progressFloat;
    }

    /**
     * 上传结果，同时记下服务器返回的 url 和 suffix
     */
    public void setUploadImgModle(UploadImgModle uploadImgModle) {
        this.uploadImgModle = uploadImgModle;
        if (uploadImgModle != null) {
            this.imgurl = uploadImgModle.getUrl();
            this.suffix = uploadImgModle.getSuffix();
        }
    }
}

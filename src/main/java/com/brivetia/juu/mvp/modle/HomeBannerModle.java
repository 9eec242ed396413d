package com.brivetia.juu.mvp.modle;

/**
 * One home banner: the image and the page it opens (site, may be empty).
 */
public class HomeBannerModle {
    private String img;
    private String site;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}

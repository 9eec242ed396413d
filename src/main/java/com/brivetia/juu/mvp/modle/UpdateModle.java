package com.brivetia.juu.mvp.modle;

/**
 * Answer of the version check: whether a newer version exists, where to download it and
 * what it changes.
 */
public class UpdateModle {
    private boolean upgrade;
    private String url;
    private String content;

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

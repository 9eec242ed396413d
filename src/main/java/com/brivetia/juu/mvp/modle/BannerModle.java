/*
 * Holds one banner entry's five text fields, with plain getters and setters and no logic; every
 * field stays null until set.
 */
package com.brivetia.juu.mvp.modle;

public class BannerModle {
//    "activityId":"a7375fc566c3406fb97559900ff39a2e",0活动id
//            "cname":"土美食-开启",1活动名称
//            "enrollCost":3001,2报名费
//            "linkUrl":"http://www.baidu.com",3跳转url
//            "logo":"/topic/e55a4e0224c04117aa8f9aa697c71861"4图

    private String activityId;
    private String cname;
    /**
     * Kept as a String although the sample above shows a bare number, 3001, so arithmetic needs
     * parsing first.
     */
    private String enrollCost;
    private String linkUrl;
    /**
     * The sample value is a path without a scheme or host.
     */
    private String logo;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getEnrollCost() {
        return enrollCost;
    }

    public void setEnrollCost(String enrollCost) {
        this.enrollCost = enrollCost;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

/*
 * Carries what the activity screens read about one activity: its ids, name, brief and pictures,
 * the organiser's details, status flags, the enrollment cost, count and limit, the enrollment
 * window, like data, and a nested LiveGroup with the long description and the meeting place. It
 * has no logic. Numbers are 0 and references are null until set.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One activity of the circle. enrollCost is in fen. enrollStartTime and enrollEndTime are
 * epoch milliseconds as text. Serializable because the sign-up screen receives it in the
 * "modle" extra.
 */
public class CircleSelectModle implements Serializable {
    private String activityId;
    private String cname;
    private String brief;
    private String logo;
    private List<String> images;
    /**
     * Kept as a String like the enrollment times. Nothing here parses it.
     */
    private String activityTime;
    private String sponsor;
    private String nickname;
    private List<String> headImgUrls;
    /**
     * An int code that is 0 until set.
     */
    private int actStatus;
    private int enroll;
    /**
     * Counted in fen. For example, 990 means 9.90 yuan.
     */
    private int enrollCost;
    private int enrollNum;
    /**
     * A separate count from enrollNum. Nothing here checks that enrollNum stays at or below it.
     */
    private int limitNum;
    /**
     * Stored as text, so it must be parsed to a long before it can be compared with
     * System.currentTimeMillis(). A value that is not a number makes Long.parseLong throw.
     */
    private String enrollStartTime;
    private String enrollEndTime;
    private int greats;
    private int isGreat;
    /**
     * Stays null until set, so check it for null before reading its content.
     */
    private LiveGroup liveGroup;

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

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getHeadImgUrls() {
        return headImgUrls;
    }

    public void setHeadImgUrls(List<String> headImgUrls) {
        this.headImgUrls = headImgUrls;
    }

    public int getActStatus() {
        return actStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public int getEnroll() {
        return enroll;
    }

    public void setEnroll(int enroll) {
        this.enroll = enroll;
    }

    public int getEnrollCost() {
        return enrollCost;
    }

    public void setEnrollCost(int enrollCost) {
        this.enrollCost = enrollCost;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(int enrollNum) {
        this.enrollNum = enrollNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public int getGreats() {
        return greats;
    }

    public void setGreats(int greats) {
        this.greats = greats;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
    }

    public LiveGroup getLiveGroup() {
        return liveGroup;
    }

    public void setLiveGroup(LiveGroup liveGroup) {
        this.liveGroup = liveGroup;
    }

    /**
     * The activity's description page (HTML in content) and meeting place.
     */
    public static class LiveGroup implements Serializable {
        /**
         * HTML text that is meant to be rendered rather than shown as plain characters.
         */
        private String content;
        private String gatherAddress;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGatherAddress() {
            return gatherAddress;
        }

        public void setGatherAddress(String gatherAddress) {
            this.gatherAddress = gatherAddress;
        }
    }
}

/*
 * Holder of one activity the user signed up for, made of getter and setter pairs with no logic.
 */
package com.brivetia.juu.mvp.modle;

/**
 * One activity the user signed up for. enrollCost is in fen.
 */
public class MyActiviModle {
    /**
     * auId and activityId are separate ids, and the class keeps both without relating them.
     */
    private String auId;
    private String activityId;
    private String cname;
    /**
     * Kept as the text received, not parsed.
     */
    private String activityTime;
    /**
     * In fen, so 0 means no fee and 1500 shows as 15.00 yuan.
     */
    private int enrollCost;
    /**
     * status and publish are bare ints with no named values here, so a caller maps them to labels.
     */
    private int status;
    private String logo;
    private String remark;
    private int publish;

    public String getAuId() {
        return auId;
    }

    public void setAuId(String auId) {
        this.auId = auId;
    }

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

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public int getEnrollCost() {
        return enrollCost;
    }

    public void setEnrollCost(int enrollCost) {
        this.enrollCost = enrollCost;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }
}

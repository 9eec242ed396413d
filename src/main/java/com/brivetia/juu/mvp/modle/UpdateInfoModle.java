package com.brivetia.juu.mvp.modle;

import com.brivetia.juu.MainApplication;

/**
 * Body of a profile update. Only the fields set since the last clean() carry a value; the others
 * are null and left out of the JSON. communistParty is an int, so it is always sent: until it is
 * set, it holds the user's current party, so an edit of another field keeps it.
 */
public class UpdateInfoModle {
    private String nickName;
    private String headImgUrl;
    private String brief;
    private String hometown;
    private String constellation;
    private int communistParty = MainApplication.getInstance().getUserModle().getCommunistParty();
    private String education;
    private String trade;
    private String career;
    private String marriage;
    private String interest;

    /**
     * Resets every field, so the next request carries only what is set after this call (and the
     * user's current party).
     */
    public void clean() {
        nickName = null;
        headImgUrl = null;
        brief = null;
        hometown = null;
        constellation = null;
        communistParty = MainApplication.getInstance().getUserModle().getCommunistParty();
        education = null;
        trade = null;
        career = null;
        marriage = null;
        interest = null;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getCommunistParty() {
        return communistParty;
    }

    public void setCommunistParty(int communistParty) {
        this.communistParty = communistParty;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}

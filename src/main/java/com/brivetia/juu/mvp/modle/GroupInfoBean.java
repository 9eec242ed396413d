/*
 * Holder of a circle's header data, made of getter and setter pairs with no logic.
 */
package com.brivetia.juu.mvp.modle;

/**
 * Head information of one circle.
 */
public class GroupInfoBean {
    private String id;
    private String logo;
    private String cname;
    private String brief;
    private String nickName;
    /**
     * Kept as free text; this class does not restrict its values.
     */
    private String groupType;
    /**
     * A boolean, so an answer that leaves it out reads as false, the same as not joined.
     */
    private boolean joined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}

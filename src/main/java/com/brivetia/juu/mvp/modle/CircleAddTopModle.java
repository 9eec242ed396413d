/*
 * Holds one circle's display data, two counts and two membership flags as a plain Serializable
 * bean with no logic.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;

/**
 * Every field here is a String, int or boolean, so Java serialization writes all of them without
 * extra handling.
 */
public class CircleAddTopModle implements Serializable {
    private String brief;
    private String cname;
    private String logo;
    private String id;//圈子id
    private int newNoteCount;
    /**
     * The two counts are separate ints, and no rule in this class ties newNoteCount to noteCount.
     */
    private int noteCount;

    /**
     * Both flags default to false until set.
     */
    private boolean groupMaster, joined;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public boolean isGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(boolean groupMaster) {
        this.groupMaster = groupMaster;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getNewNoteCount() {
        return newNoteCount;
    }

    public void setNewNoteCount(int newNoteCount) {
        this.newNoteCount = newNoteCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }
}

/*
 * Plain data holder for a detail page with getters and setters only; counters and flags are ints
 * that start at 0, and text fields start null until set. Nothing here ties greats to isGreat, so a
 * caller that changes one has to update the other itself to keep them consistent.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

/**
 * Detail of one note or question.
 */
public class TieZiDetailBean {
    private String groupId;
    private String cname;
    private String title;
    private String content;
    /**
     * May be null as well as empty, so code that walks the image list has to handle both.
     */
    private List<String> images;
    private String headImgUrl;
    private String nickName;
    /**
     * Already-formatted text stored as given; no timestamp is kept from which it could be
     * recomputed.
     */
    private String longAgo;
    private int greats;
    /**
     * An int flag rather than a boolean, so any value, not only 0 or 1, can be held in the field.
     */
    private int isGreat;
    private int collect;
    private int hots;
    /**
     * An int like the other flags, so its meaning rests on the codes the caller compares it with;
     * it stays 0 when never set.
     */
    private int noteDeleted;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLongAgo() {
        return longAgo;
    }

    public void setLongAgo(String longAgo) {
        this.longAgo = longAgo;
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

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getHots() {
        return hots;
    }

    public void setHots(int hots) {
        this.hots = hots;
    }

    public int getNoteDeleted() {
        return noteDeleted;
    }

    public void setNoteDeleted(int noteDeleted) {
        this.noteDeleted = noteDeleted;
    }
}

/*
 * Holds one feeling post with its author, text, counts and images, as a Serializable bean with
 * plain getters and setters. Images appear twice, as the String pics and as the List<String>
 * images. The two are kept independently, and no code links them.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

public class FeelingModle implements Serializable {
    private String activityId;
    private String cname;
    /**
     * An int rather than a boolean; any value is stored as given.
     */
    private int commentAble;
    private int commentNum;
    private String content;
    private String createDate;
    private String feelingId;
    /**
     * greats, commentNum and views are ints, so counts above Integer.MAX_VALUE cannot be held.
     */
    private int greats;
    private String headImgUrl;
    /**
     * Java serialization needs the list instance put here to be serializable itself, as ArrayList
     * is; otherwise writing the object throws NotSerializableException.
     */
    private List<String> images;
    /**
     * A ready-made String, so nothing here works out an elapsed time from createDate.
     */
    private String longAgo;
    private String nickName;
    private String pics;
    private int views;
    /**
     * isGreat is an int flag kept apart from greats, the count, and setting one does not change
     * the other.
     */
    private int isGreat;

    public int getIsGreat() {
        return isGreat;
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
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

    public int getCommentAble() {
        return commentAble;
    }

    public void setCommentAble(int commentAble) {
        this.commentAble = commentAble;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFeelingId() {
        return feelingId;
    }

    public void setFeelingId(String feelingId) {
        this.feelingId = feelingId;
    }

    public int getGreats() {
        return greats;
    }

    public void setGreats(int greats) {
        this.greats = greats;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLongAgo() {
        return longAgo;
    }

    public void setLongAgo(String longAgo) {
        this.longAgo = longAgo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }
}

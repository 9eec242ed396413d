/*
 * Carries one of the user's own posts as the list and edit screens read it: ids and circle name,
 * title and content, images in two forms, author details, audit result, comment and like counters,
 * and a list of answers. It is a plain bean with no logic, and every field is null or 0 until set.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's own notes or questions. pics holds the stored image paths joined with ";",
 * images the full image addresses in the same order. Serializable because the edit screen
 * receives it in the "data" extra.
 */
public class CircleMyModle implements Serializable {
    private String noteId;
    private String groupId;
    private String cname;
    private String title;
    private String content;
    /**
     * For example, "a.jpg;b.jpg" holds two stored paths, which match images.get(0) and
     * images.get(1).
     */
    private String pics;
    private List<String> images;
    private String nickName;
    private String headImgUrl;
    private String longAgo;
    /**
     * An int code that is 0 until set.
     */
    private int auditStatus;
    /**
     * The review note that goes with auditStatus. It is null until set.
     */
    private String auditRemark;
    private int commentNum;
    private int commentDelete;
    private int greats;
    private int isGreat;
    /**
     * Unlike CircleAddBottomModle's single answer, this is a list, so it can carry several
     * answers. It may be null until set.
     */
    private List<Answer> answer;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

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

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public String getLongAgo() {
        return longAgo;
    }

    public void setLongAgo(String longAgo) {
        this.longAgo = longAgo;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentDelete() {
        return commentDelete;
    }

    public void setCommentDelete(int commentDelete) {
        this.commentDelete = commentDelete;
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

    public List<Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    /**
     * Must be Serializable too. A list element that is not Serializable would make serializing the
     * outer object throw NotSerializableException.
     */
    public static class Answer implements Serializable {
        private String content;
        private String nickName;
        private String headImgUrl;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
    }
}

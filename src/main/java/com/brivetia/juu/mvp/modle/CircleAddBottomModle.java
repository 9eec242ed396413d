/*
 * Carries what one circle list row reads: the note's ids, title and text, its images, the author's
 * details, the circle's name and logo, a ready-made time text, counters for likes, collects and
 * comments, and an optional first answer. IsTieZi is the only derived value and compares type with
 * "NOTE". Answer is Serializable as well, so the whole object can travel in an Intent extra.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One note (type "NOTE") or question (type "QUESTION") in the circle lists. Serializable
 * because it is handed to the detail screens in the "modle" extra.
 */
public class CircleAddBottomModle implements Serializable {
    private String noteId;
    private String groupId;
    /**
     * Any value other than "NOTE", including null, counts as a question in IsTieZi.
     */
    private String type;
    private String title;
    private String content;
    private List<String> images;
    private String userId;
    private String nickName;
    private String headImgUrl;
    private String cname;
    private String groupLogo;
    /**
     * Already-made text. Nothing here computes it from a timestamp.
     */
    private String longAgo;
    private int greats;
    /**
     * An int rather than a boolean. It is 0 until set.
     */
    private int isGreat;
    private int collect;
    private int commentNum;
    private int recommendSort;
    /**
     * Stays null until set, since nothing here creates a default Answer.
     */
    private Answer answer;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getRecommendSort() {
        return recommendSort;
    }

    public void setRecommendSort(int recommendSort) {
        this.recommendSort = recommendSort;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    /**
     * True for a note, false for a question; the detail screens switch titles and texts on it.
     */
    public boolean IsTieZi() {
        // Calling equals on the constant first means a null type returns false instead of
        // throwing.
        return "NOTE".equals(type);
    }

    /**
     * The first answer of a question, with the number of people who answered and their
     * head images.
     */
    public static class Answer implements Serializable {
        private String content;
        private String nickName;
        /**
         * Held separately from headImgUrls. Nothing here ties the count to the list size.
         */
        private int personNum;
        private List<String> headImgUrls;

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

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public List<String> getHeadImgUrls() {
            return headImgUrls;
        }

        public void setHeadImgUrls(List<String> headImgUrls) {
            this.headImgUrls = headImgUrls;
        }
    }
}

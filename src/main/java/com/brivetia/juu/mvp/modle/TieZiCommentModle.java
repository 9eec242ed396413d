/*
 * Holds one comment with its like, delete and reply data, plus a list of replies of the inner Bean
 * type. Both classes are Serializable and only store values; no method computes or checks
 * anything. Bean is a non-static inner class, so each reply holds a hidden link to its enclosing
 * comment, and serializing a reply writes that comment too.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

public class TieZiCommentModle implements Serializable {
    /**
     * 评论ID(字符串)
     */
    private String commentId;
    /**
     * 是否可以删除(1能，0不能)
     */
    private int commentDelete;
    /**
     * 评论内容(字符串)
     */
    private String content;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 删除权限
     */
    private int deletePower;
    /**
     * 点赞数量(数字)
     */
    private int greats;
    /**
     * 头像(链接)
     */
    private String headImgUrl;
    /**
     * 是否是我点赞(数字)
     */
    private int isGreat;
    /**
     * 多久以前
     */
    private String longAgo;
    /**
     * 昵称(字符串)
     */
    private String nickName;
    /**
     * 全局评论ID,用于点赞删除(字符串)
     */
    private String outId;
    /**
     * 评论类型: 贴子：tz,公共服务：GG,二手闲置：ES(字符串)
     */
    private String outType;
    /**
     * 回复
     */
    private List<Bean> replyInfo;
    /**
     * 回复数量(数字)
     */
    private int replyNum;
    /**
     * 评论ID 用于删除(字符串)
     */
    private String rootId;

    /**
     * commentDelete and deletePower are separate ints with no code tying them together, and both
     * stay 0 until set.
     */
    public int getCommentDelete() {
        return commentDelete;
    }

    public void setCommentDelete(int commentDelete) {
        this.commentDelete = commentDelete;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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

    public int getDeletePower() {
        return deletePower;
    }

    public void setDeletePower(int deletePower) {
        this.deletePower = deletePower;
    }

    /**
     * greats is not changed when isGreat changes, so a caller that toggles a like has to update
     * both.
     */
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

    /**
     * isGreat is an int rather than a boolean, so any int is accepted; nothing here limits it to 0
     * and 1.
     */
    public int getIsGreat() {
        return isGreat;
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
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

    /**
     * outId, outType and rootId are plain Strings returned unchanged; no method compares outType
     * against the listed codes.
     */
    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    /**
     * Returns the stored list reference, which is null until set, so callers should not assume an
     * empty list.
     */
    public List<Bean> getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(List<Bean> replyInfo) {
        this.replyInfo = replyInfo;
    }

    /**
     * replyNum is set on its own and is not derived from replyInfo, so it can differ from
     * replyInfo.size(); for example, replyNum 5 with a list of 2 is accepted here.
     */
    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }
    /**
     * Must be created as comment.new Bean(), and the implicit reference to the outer comment is
     * why the outer class has to be Serializable for a Bean to serialize.
     */
    public class Bean implements Serializable{

        /**评论ID(字符串)*/
        private String commentId;
        /**评论内容(字符串)*/
        private String content;
        /**创建时间(字符串)*/
        private String createDate;
        /**头像(链接)*/
        private String headImgUrl;
        /**是否是我点赞(数字)*/
        private int isGreat;
        /**多久以前*/
        private String longAgo;
        /**昵称(字符串)*/
        private String nickName;
        /**被回复人头像(链接)*/
        private String replyHeadImgUrl;
        /**被回复人昵称(字符串)*/
        private String replyNickName;
/**
 * Like count for this reply alone, kept separately from the parent comment's greats; unlike its
 * outer class, Bean has no delete fields.
 */
private int greats;

        public int getGreats() {
            return greats;
        }

        public void setGreats(int greats) {
            this.greats = greats;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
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

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getIsGreat() {
            return isGreat;
        }

        public void setIsGreat(int isGreat) {
            this.isGreat = isGreat;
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

        public String getReplyHeadImgUrl() {
            return replyHeadImgUrl;
        }

        public void setReplyHeadImgUrl(String replyHeadImgUrl) {
            this.replyHeadImgUrl = replyHeadImgUrl;
        }

        /**
         * replyNickName and replyHeadImgUrl are set separately from nickName and headImgUrl, so
         * either pair can be null while the other is filled.
         */
        public String getReplyNickName() {
            return replyNickName;
        }

        public void setReplyNickName(String replyNickName) {
            this.replyNickName = replyNickName;
        }
    }
}

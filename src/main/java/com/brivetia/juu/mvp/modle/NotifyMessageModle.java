/*
 * Plain data holder with no logic of its own: each getter returns exactly what its setter last
 * stored, and every field starts as null, or 0 for unread, until set. Unlike the order model,
 * createDate is kept as text here, so any formatting or comparison of it is left to the code that
 * reads the object.
 */
package com.brivetia.juu.mvp.modle;

/**
 * One message. page names the screen it opens (NOTE, QUESTION, ACTIVITY, ACTIVITY_FEEL,
 * ORDER_DETAIL ...) and outId the item shown there.
 */
public class NotifyMessageModle {
    private String msgId;
    /**
     * The only numeric field; it stays 0 when never set, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private int unread;
    private String msgType;
    /**
     * Kept as free text rather than an enum, so a value outside the known screen names passes
     * through unchanged and the code reading it has to decide what to do with it.
     */
    private String page;
    private String outId;
    private String title;
    private String desc;
    private String createDate;
    private String userName;
    private String relatedContent;
    private String head;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRelatedContent() {
        return relatedContent;
    }

    public void setRelatedContent(String relatedContent) {
        this.relatedContent = relatedContent;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}

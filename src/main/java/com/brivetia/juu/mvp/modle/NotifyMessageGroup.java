/*
 * Holds four Bean slots (NOTICE, GREAT, COMMENT, REPLY), each pairing an unread count with a
 * latest-message string, plus an int hasMsg stored on its own. Nothing here sums the counts or
 * derives hasMsg, so the two can disagree unless whoever fills the object keeps them in step.
 */
package com.brivetia.juu.mvp.modle;

public class NotifyMessageGroup {

    private Bean NOTICE;
    private Bean GREAT;
    private Bean COMMENT;
    private Bean REPLY;
    private int hasMsg;
    public Bean getNOTICE() {
        return NOTICE;
    }

    public void setNOTICE(Bean NOTICE) {
        this.NOTICE = NOTICE;
    }

    public Bean getGREAT() {
        return GREAT;
    }

    public void setGREAT(Bean GREAT) {
        this.GREAT = GREAT;
    }

    public Bean getCOMMENT() {
        return COMMENT;
    }

    public void setCOMMENT(Bean COMMENT) {
        this.COMMENT = COMMENT;
    }

    public Bean getREPLY() {
        return REPLY;
    }

    public void setREPLY(Bean REPLY) {
        this.REPLY = REPLY;
    }

    public int getHasMsg() {
        return hasMsg;
    }

    public void setHasMsg(int hasMsg) {
        this.hasMsg = hasMsg;
    }
    /**
     * A non-static inner class, so each Bean needs an enclosing NotifyMessageGroup instance;
     * outside instance methods it is created as outer.new Bean().
     */
    public class Bean{

        private int unreadNum;
        private String latestMsg;

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }

        public String getLatestMsg() {
            return latestMsg;
        }

        public void setLatestMsg(String latestMsg) {
            this.latestMsg = latestMsg;
        }
    }


}

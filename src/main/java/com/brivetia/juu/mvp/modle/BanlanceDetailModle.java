/*
 * Holds one titled group of wallet records as parsed from a response. The nested Bean gives each
 * record's description, kind, amount, time and pay channel.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

/**
 * One group of wallet records (for example one month) with the records under it.
 */
public class BanlanceDetailModle {
    private String groupName;
    /**
     * Not initialised here, so it stays null until it is set.
     */
    private List<Bean> records;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<Bean> getRecords() {
        return records;
    }

    public void setRecords(List<Bean> records) {
        this.records = records;
    }

    /**
     * transType: 1 income, 2 withdrawal. payType: 1 Alipay, 2 WeChat. transAmt is in fen.
     * createDate is epoch milliseconds as text, parsed with Long.valueOf.
     */
    public static class Bean {
        private String transDesc;
        /**
         * Defaults to 0 when never set, which is neither income nor withdrawal.
         */
        private int transType;
        /**
         * An int count of fen. For example, 1250 means 12.50 yuan, and the largest amount it can
         * hold is 2147483647 fen.
         */
        private int transAmt;
        /**
         * Stored as text, so Long.valueOf throws NumberFormatException if it is not a whole
         * number.
         */
        private String createDate;
        private int payType;

        public String getTransDesc() {
            return transDesc;
        }

        public void setTransDesc(String transDesc) {
            this.transDesc = transDesc;
        }

        public int getTransType() {
            return transType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public int getTransAmt() {
            return transAmt;
        }

        public void setTransAmt(int transAmt) {
            this.transAmt = transAmt;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}

package com.brivetia.juu.mvp.modle;

/**
 * Content of the pick-up QR code of a goods order, written into the code as JSON.
 */
public class GetGoodsQRcodeModle {
    private int sendType;
    private long appointDate;
    private String orderNo;

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public long getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(long appointDate) {
        this.appointDate = appointDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

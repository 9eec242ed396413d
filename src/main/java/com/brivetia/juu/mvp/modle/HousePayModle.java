package com.brivetia.juu.mvp.modle;

/**
 * Answer of a pay-sign request. sign is the signed order for the chosen channel: a
 * PayWeichatModle for WeChat, the order string for Alipay.
 */
public class HousePayModle<T> {
    private String orderNo;
    private T sign;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public T getSign() {
        return sign;
    }

    public void setSign(T sign) {
        this.sign = sign;
    }
}

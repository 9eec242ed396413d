package com.brivetia.juu.mvp.modle;

/**
 * Posted to make the balance screens reload. As the answer of the refund request it carries
 * the amount refunded (in fen) and where it went (ALIPAY or WeChat).
 */
public class BanlanceEvent {
    private int money;
    private String payWay;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}

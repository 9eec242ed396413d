/*
 * Plain data holder: each private field has a getter and a setter that return or assign it
 * unchanged, with no validation, arithmetic or persistence.
 */
package com.brivetia.juu.mvp.modle;

public class YouhuiCalcModle {

    /**
     * Callers choose the values kept here. No relation among the amount fields, such as one being
     * derived from another, is enforced in this class.
     */
    private int discountMoneyFen;
    private int waitPayMoneyFen;

    private String condition;
    private String couponCode;
    private int money;
    private int fen;

    public int getDiscountMoneyFen() {
        return discountMoneyFen;
    }

    public void setDiscountMoneyFen(int discountMoneyFen) {
        this.discountMoneyFen = discountMoneyFen;
    }

    public int getWaitPayMoneyFen() {
        return waitPayMoneyFen;
    }

    public void setWaitPayMoneyFen(int waitPayMoneyFen) {
        this.waitPayMoneyFen = waitPayMoneyFen;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getFen() {
        return fen;
    }

    public void setFen(int fen) {
        this.fen = fen;
    }
}

/*
 * Plain data holder with getters and setters only; every counter starts at 0 and todaySigned at
 * false until set.
 */
package com.brivetia.juu.mvp.modle;

/**
 * Counters of the personal centre. balance is in fen.
 */
public class UserCenterModle {
    private int waitPay;
    private int waitReceive;
    /**
     * An int in fen, so 150 means 1.50 yuan; integer division by 100 gives only 1, so showing the
     * cents needs a decimal division.
     */
    private int balance;
    private int couponNum;
    private int points;
    /**
     * false is both the unset value and the not-signed value, so the two cannot be told apart.
     */
    private boolean todaySigned;

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(int waitReceive) {
        this.waitReceive = waitReceive;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isTodaySigned() {
        return todaySigned;
    }

    public void setTodaySigned(boolean todaySigned) {
        this.todaySigned = todaySigned;
    }
}

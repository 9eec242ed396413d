/*
 * Plain data holder with getters and setters only. Money here is double yuan, while orders and the
 * personal centre use int fen, so comparing a coupon with an order amount needs a conversion: 12.5
 * yuan is 1250 fen.
 */
package com.brivetia.juu.mvp.modle;

/**
 * One coupon. discount and minMoney are in yuan. validEndDate is epoch milliseconds as text.
 */
public class YouHuiQuanModle {
    private String couponCode;
    private String couponTitle;
    private String couponSubTitle;
    private String couponNotice;
    private String useCondition;
    private int useRate;
    /**
     * A double cannot hold every decimal exactly; 0.1 plus 0.2 is not exactly 0.3, so sums of
     * these values can be off in the last digit.
     */
    private double discount;
    private double minMoney;
    /**
     * Epoch milliseconds kept as text, so it has to be parsed, for example with Long.parseLong,
     * before any comparison; a null or non-digit value makes that parse throw.
     */
    private String validEndDate;
    /**
     * Stored as given; nothing here derives it from validEndDate.
     */
    private int expire;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponSubTitle() {
        return couponSubTitle;
    }

    public void setCouponSubTitle(String couponSubTitle) {
        this.couponSubTitle = couponSubTitle;
    }

    public String getCouponNotice() {
        return couponNotice;
    }

    public void setCouponNotice(String couponNotice) {
        this.couponNotice = couponNotice;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public int getUseRate() {
        return useRate;
    }

    public void setUseRate(int useRate) {
        this.useRate = useRate;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}

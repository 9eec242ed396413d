/*
 * Plain data holder for one order with getters and setters only. Nothing here checks that values
 * agree with each other, such as payment against orderAmount minus discountMoney, so a caller that
 * relies on such a relation must compute or check it itself. Because the object travels as a
 * Serializable extra, the elements of items must be Serializable as well, or writing the extra
 * fails.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the order list. orderGroup: goods, rentHouse or enrollActivity. Amounts are
 * in fen, times epoch milliseconds. Serializable because the detail screen receives it in
 * the "modle" extra.
 */
public class OrderManagerModle implements Serializable {
    private String orderNo;
    private String orderGroup;
    private int status;
    private int sendType;
    /**
     * Times are long because epoch milliseconds exceed the int range: values of recent years are
     * above 10^12, far beyond Integer.MAX_VALUE of 2147483647.
     */
    private long createDate;
    private long payDate;
    private long appointDate;
    /**
     * Like the other times, it stays 0 when never set, and 0 read as epoch milliseconds is the
     * epoch itself.
     */
    private long payCloseTime;
    private long collageCloseTime;
    /**
     * persons and curPersons are stored independently; nothing here keeps curPersons at or below
     * persons.
     */
    private int persons;
    private int curPersons;
    /**
     * Amounts are int fen: 12345 fen is 123.45 yuan, and dividing by 100 in integer arithmetic
     * gives 123 and drops the 45, so showing the cents needs a decimal division.
     */
    private int orderAmount;
    private int discountMoney;
    private int payment;
    private String payWay;
    private int totalQuantity;
    /**
     * May be null when never set; totalQuantity is a separate field and is not derived from this
     * list.
     */
    private List<GoodsBean> items;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(String orderGroup) {
        this.orderGroup = orderGroup;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getPayDate() {
        return payDate;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public long getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(long appointDate) {
        this.appointDate = appointDate;
    }

    public long getPayCloseTime() {
        return payCloseTime;
    }

    public void setPayCloseTime(long payCloseTime) {
        this.payCloseTime = payCloseTime;
    }

    public long getCollageCloseTime() {
        return collageCloseTime;
    }

    public void setCollageCloseTime(long collageCloseTime) {
        this.collageCloseTime = collageCloseTime;
    }

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public int getCurPersons() {
        return curPersons;
    }

    public void setCurPersons(int curPersons) {
        this.curPersons = curPersons;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(int discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<GoodsBean> getItems() {
        return items;
    }

    public void setItems(List<GoodsBean> items) {
        this.items = items;
    }
}

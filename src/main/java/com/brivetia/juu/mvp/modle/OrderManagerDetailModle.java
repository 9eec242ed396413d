/*
 * Holds one order's details as a plain data object. Time values are kept as long, money amounts
 * and person counts as int, and contact and address text as String, with the order's goods held as
 * a list. Every field starts at 0 or null, and each setter stores its argument as given with no
 * validation, so callers must check for null Strings and a null list before use. Each method
 * touches only its own field, so no value is derived from another here.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

public class OrderManagerDetailModle {

    /**
     * Every time field in this class is a raw long with no conversion, so a value of 0 means it
     * was never set or arrived as zero.
     */
    private long beginSendTime;
    private long collageCloseTime;
    private long createDate;
    /**
     * curPersons and persons are two independent counts; nothing here keeps curPersons at or below
     * persons.
     */
    private int curPersons;
    private String deliveryManName;
    private String deliveryManPhone;
    /**
     * deliveryStatus is text while status and sendType are ints, so compare this one with equals
     * and the other two with ==.
     */
    private String deliveryStatus;
    /**
     * The three money fields are ints with no rule tying them together; payment is not computed
     * from orderAmount minus discountMoney anywhere in this class.
     */
    private int discountMoney;
    private long endSendTime;
    private int orderAmount;
    private long orderFinishTime;
    private String orderGroup;
    private String orderId;
    private String orderNo;
    private long payCloseTime;
    private long payDate;
    private String payWay;
    private int payment;
    private int persons;
    private String pickUpAddress;
    private String pickUpName;
    private String pickUpPhone;
    private long receiveTime;
    private String sellerName;
    private int sendType;
    private int status;

    /**
     * Stays null until setItems is called, so an order with no goods can come back as null rather
     * than an empty list.
     */
    private List<GoodsBean> items;

    /**
     * Declared apart from the other time fields but handled the same way: a long that stays 0
     * unless set.
     */
    private long refundDate;

    public long getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(long refundDate) {
        this.refundDate = refundDate;
    }

    public long getBeginSendTime() {
        return beginSendTime;
    }

    public void setBeginSendTime(long beginSendTime) {
        this.beginSendTime = beginSendTime;
    }

    public long getCollageCloseTime() {
        return collageCloseTime;
    }

    public void setCollageCloseTime(long collageCloseTime) {
        this.collageCloseTime = collageCloseTime;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getCurPersons() {
        return curPersons;
    }

    public void setCurPersons(int curPersons) {
        this.curPersons = curPersons;
    }

    public String getDeliveryManName() {
        return deliveryManName;
    }

    public void setDeliveryManName(String deliveryManName) {
        this.deliveryManName = deliveryManName;
    }

    public String getDeliveryManPhone() {
        return deliveryManPhone;
    }

    public void setDeliveryManPhone(String deliveryManPhone) {
        this.deliveryManPhone = deliveryManPhone;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public int getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(int discountMoney) {
        this.discountMoney = discountMoney;
    }

    public long getEndSendTime() {
        return endSendTime;
    }

    public void setEndSendTime(long endSendTime) {
        this.endSendTime = endSendTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public List<GoodsBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list change this
     * order too.
     */
    public void setItems(List<GoodsBean> items) {
        this.items = items;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getOrderFinishTime() {
        return orderFinishTime;
    }

    public void setOrderFinishTime(long orderFinishTime) {
        this.orderFinishTime = orderFinishTime;
    }

    public String getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(String orderGroup) {
        this.orderGroup = orderGroup;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getPayCloseTime() {
        return payCloseTime;
    }

    public void setPayCloseTime(long payCloseTime) {
        this.payCloseTime = payCloseTime;
    }

    public long getPayDate() {
        return payDate;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getPickUpName() {
        return pickUpName;
    }

    public void setPickUpName(String pickUpName) {
        this.pickUpName = pickUpName;
    }

    public String getPickUpPhone() {
        return pickUpPhone;
    }

    public void setPickUpPhone(String pickUpPhone) {
        this.pickUpPhone = pickUpPhone;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    /**
     * Returns the raw int; no named constants or range checks for its values exist in this class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}

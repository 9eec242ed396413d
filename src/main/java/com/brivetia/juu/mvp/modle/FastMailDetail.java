/*
 * Holder of one delivery record, made of getter and setter pairs with no logic. Nothing here joins
 * host and pics or converts finishTime, so a reader builds the image addresses and the displayed
 * time itself.
 */
package com.brivetia.juu.mvp.modle;

/**
 * A finished parcel delivery. finishTime is epoch milliseconds as text. pics holds the
 * photo paths, which are loaded below host.
 */
public class FastMailDetail {
    private String id;
    private String deliveryName;
    private String deliveryPhone;
    /**
     * Stored as text rather than long, so showing it needs Long.parseLong, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String finishTime;
    private String houseAddrName;
    /**
     * A single string, not a list; this class does not settle how several paths are separated.
     */
    private String pics;
    /**
     * The prefix that the paths in pics are loaded under.
     */
    private String host;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getHouseAddrName() {
        return houseAddrName;
    }

    public void setHouseAddrName(String houseAddrName) {
        this.houseAddrName = houseAddrName;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}

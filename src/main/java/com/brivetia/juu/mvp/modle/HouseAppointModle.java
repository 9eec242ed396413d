package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The house being booked for a viewing, as the detail screen hands it to the booking
 * screen in the "modle" extra (price in yuan, as text), and the answer of the booking
 * preparation: the user's name and phone and the deposit in fen (cautionMoney).
 * tags starts as an empty list, so the detail screen can add to it directly.
 */
public class HouseAppointModle implements Serializable {
    private String houseResId;
    private String houseResAddr;
    private String siteImgUrl;
    private String address;
    private String detail;
    private String desc;
    private List<String> tags = new ArrayList<>();
    private String price;
    private String realName;
    private String mobile;
    private int cautionMoney;

    public String getHouseResId() {
        return houseResId;
    }

    public void setHouseResId(String houseResId) {
        this.houseResId = houseResId;
    }

    public String getHouseResAddr() {
        return houseResAddr;
    }

    public void setHouseResAddr(String houseResAddr) {
        this.houseResAddr = houseResAddr;
    }

    public String getSiteImgUrl() {
        return siteImgUrl;
    }

    public void setSiteImgUrl(String siteImgUrl) {
        this.siteImgUrl = siteImgUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCautionMoney() {
        return cautionMoney;
    }

    public void setCautionMoney(int cautionMoney) {
        this.cautionMoney = cautionMoney;
    }
}

/*
 * Groups fourteen named lists of DictBean entries in one holder, one list per category such as
 * interest, career, payType or servicePhone. The class only stores and returns the lists. Each
 * getter hands back the stored list itself, not a copy, and returns null for any category never
 * set, so callers iterating a category must handle null.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

public class DictGroupModle {
    /**
     * Every list field starts null; nothing here creates an empty list on demand.
     */
    private List<DictBean> interest ;
    private List<DictBean> career ;
    private List<DictBean> deviceList;
    private List<DictBean> direction;
    private List<DictBean> education;
    private List<DictBean> houseComment;
    private List<DictBean> houseStructure;
    private List<DictBean> houseType;
    private List<DictBean> marriage;
    private List<DictBean> payType;
    private List<DictBean> price;
    private List<DictBean> rentPeriod;
    private List<DictBean> roomArea;
    private List<DictBean> servicePhone;

    /**
     * Changes made to a returned list show up in this object, since the field is returned
     * directly.
     */
    public List<DictBean> getInterest() {
        return interest;
    }

    /**
     * Stores the reference it is given, so later changes the caller makes to that list also show
     * up here; passing null clears the category.
     */
    public void setInterest(List<DictBean> interest) {
        this.interest = interest;
    }

    public List<DictBean> getCareer() {
        return career;
    }

    public void setCareer(List<DictBean> career) {
        this.career = career;
    }

    public List<DictBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DictBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<DictBean> getDirection() {
        return direction;
    }

    public void setDirection(List<DictBean> direction) {
        this.direction = direction;
    }

    public List<DictBean> getEducation() {
        return education;
    }

    public void setEducation(List<DictBean> education) {
        this.education = education;
    }

    public List<DictBean> getHouseComment() {
        return houseComment;
    }

    public void setHouseComment(List<DictBean> houseComment) {
        this.houseComment = houseComment;
    }

    public List<DictBean> getHouseStructure() {
        return houseStructure;
    }

    public void setHouseStructure(List<DictBean> houseStructure) {
        this.houseStructure = houseStructure;
    }

    public List<DictBean> getHouseType() {
        return houseType;
    }

    public void setHouseType(List<DictBean> houseType) {
        this.houseType = houseType;
    }

    public List<DictBean> getMarriage() {
        return marriage;
    }

    public void setMarriage(List<DictBean> marriage) {
        this.marriage = marriage;
    }

    public List<DictBean> getPayType() {
        return payType;
    }

    public void setPayType(List<DictBean> payType) {
        this.payType = payType;
    }

    public List<DictBean> getPrice() {
        return price;
    }

    public void setPrice(List<DictBean> price) {
        this.price = price;
    }

    public List<DictBean> getRentPeriod() {
        return rentPeriod;
    }

    public void setRentPeriod(List<DictBean> rentPeriod) {
        this.rentPeriod = rentPeriod;
    }

    public List<DictBean> getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(List<DictBean> roomArea) {
        this.roomArea = roomArea;
    }

    /**
     * servicePhone is also a list of DictBean, so it can hold several entries rather than one
     * value.
     */
    public List<DictBean> getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(List<DictBean> servicePhone) {
        this.servicePhone = servicePhone;
    }
}

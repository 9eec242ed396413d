/*
 * Carries a set of renter-related values, mostly as Strings, with only alertType held as an int.
 * Its getters and setters store and return fields unchanged.
 */
package com.brivetia.juu.mvp.modle;

public class SaveReq {
  /**
   * alertType is the only int; every other field, devEnable and houseUserType included, is a
   * String that stays null until set.
   */
  private int alertType;
    /**
     * The date fields and nextPayTime are Strings here, while PersonRentingManangerModle.Bean
     * keeps contractStartDate, contractEndDate and nextPayTime as longs, so copying between them
     * needs a conversion.
     */
    private String contractEndDate;
    private String contractStartDate;
    /**
     * devEnable and houseUserType are ints in PersonRentingManangerModle.Bean but Strings here, so
     * filling this object from a Bean needs something like String.valueOf.
     */
    private String devEnable;
    private String houseId;
    private String houseRoomId;
    private String houseUserId;
    private String  houseUserType;
    private String nextPayTime;
    private String userId;
    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public String getDevEnable() {
        return devEnable;
    }

    public void setDevEnable(String devEnable) {
        this.devEnable = devEnable;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseRoomId() {
        return houseRoomId;
    }

    public void setHouseRoomId(String houseRoomId) {
        this.houseRoomId = houseRoomId;
    }

    public String getHouseUserId() {
        return houseUserId;
    }

    public void setHouseUserId(String houseUserId) {
        this.houseUserId = houseUserId;
    }

    public String getHouseUserType() {
        return houseUserType;
    }

    public void setHouseUserType(String houseUserType) {
        this.houseUserType = houseUserType;
    }

    public String getNextPayTime() {
        return nextPayTime;
    }

    public void setNextPayTime(String nextPayTime) {
        this.nextPayTime = nextPayTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}

/*
 * Carries one lock-and-room record for a renter: house and room ids, address and room names, a
 * master's contact details, contract dates, next payment time and several int status values. It
 * implements Serializable, and every field is a primitive or a String, so Java object
 * serialization can write an instance without any other class needing to be serializable. The
 * accessors only store and return values.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written earlier then fail to read back with
 * InvalidClassException.
 */
public class LockRentingModle implements Serializable {


    private int alertType;
    /**
     * Dates and nextPayTime are long, so values beyond the int limit of 2147483647 fit; they all
     * default to 0 when never set.
     */
    private long contractEndDate;
    private long contractStartDate;
    /**
     * Status-like values such as devEnable, electric, isOnline and isBindFingerprint are plain
     * ints with no range checks, so any number set here is kept as given.
     */
    private int devEnable;
    private int electric;
    private String houseAddrName;
    private String houseId;
    private String houseRoomId;
    private String houseUserId;
    /**
     * houseUserType is an int code; nothing here maps it to names, so callers compare it against
     * numbers.
     */
    private int houseUserType;
    private int isBindFingerprint;
    private int isOnline;
    private String masterMobile;
    private String masterName;
    private long nextPayTime;
    private int personNum;
    private String roomName;
    /**
     * tempAuthRemain and personNum are ints that nothing here keeps non-negative.
     */
    private int tempAuthRemain;
    private int timeState;

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public long getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(long contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public long getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(long contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public int getDevEnable() {
        return devEnable;
    }

    public void setDevEnable(int devEnable) {
        this.devEnable = devEnable;
    }

    public int getElectric() {
        return electric;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    public String getHouseAddrName() {
        return houseAddrName;
    }

    public void setHouseAddrName(String houseAddrName) {
        this.houseAddrName = houseAddrName;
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

    public int getHouseUserType() {
        return houseUserType;
    }

    public void setHouseUserType(int houseUserType) {
        this.houseUserType = houseUserType;
    }

    public int getIsBindFingerprint() {
        return isBindFingerprint;
    }

    public void setIsBindFingerprint(int isBindFingerprint) {
        this.isBindFingerprint = isBindFingerprint;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getMasterMobile() {
        return masterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        this.masterMobile = masterMobile;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public long getNextPayTime() {
        return nextPayTime;
    }

    public void setNextPayTime(long nextPayTime) {
        this.nextPayTime = nextPayTime;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getTempAuthRemain() {
        return tempAuthRemain;
    }

    public void setTempAuthRemain(int tempAuthRemain) {
        this.tempAuthRemain = tempAuthRemain;
    }

    public int getTimeState() {
        return timeState;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }
}

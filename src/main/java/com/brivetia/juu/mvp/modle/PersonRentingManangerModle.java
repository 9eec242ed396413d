/*
 * Holds two lists, shareRenters and signRenters, whose elements share one inner Bean type with
 * contract, device and identity fields. The outer object only stores and returns the lists. Both
 * lists stay null until set, and the setters keep the caller's list references. Bean is a
 * non-static inner class, so every Bean is tied to an enclosing instance of this class and cannot
 * be created without one.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

public class PersonRentingManangerModle {

    /**
     * Both lists share one element type, so the same Bean fields are filled whichever list a
     * record sits in; nothing here stops one record from appearing in both.
     */
    private List<Bean> shareRenters;
    private List<Bean> signRenters;

    public List<Bean> getShareRenters() {
        return shareRenters;
    }

    public void setShareRenters(List<Bean> shareRenters) {
        this.shareRenters = shareRenters;
    }

    public List<Bean> getSignRenters() {
        return signRenters;
    }

    public void setSignRenters(List<Bean> signRenters) {
        this.signRenters = signRenters;
    }

    /**
     * Being an inner class rather than a static one, a Bean can only be built as outer.new Bean(),
     * and each one keeps a hidden reference to its enclosing object.
     */
    public class Bean {

        /**
         * alertType, devEnable, hasPower, isBind, isBindFingerprint, sex and timeState are plain
         * ints with no constants or checks here, so any int is accepted and an unset one reads as
         * 0.
         */
        private int alertType;
        /**
         * The contract dates and nextPayTime are longs, while masterStartDate, masterEndDate and
         * fingerprintTime are Strings, so the two groups need different parsing and null handling.
         */
        private long contractEndDate;
        private long contractStartDate;
        private int devEnable;
        private String devKey;
        private String faceUrl;
        private String fingerprintTime;
        private int hasPower;
        private String houseAddrName;
        /**
         * houseRoomId, houseUserId and userId are Strings here and also Strings in SaveReq, so
         * they can be copied across without conversion.
         */
        private String houseRoomId;
        private String houseUserId;
        private int houseUserType;
        /**
         * idCard, userMobile and userName are stored exactly as set, with no trimming or format
         * check.
         */
        private String idCard;
        private int isBind;
        private int isBindFingerprint;
        private String masterEndDate;
        private String masterStartDate;
        /**
         * Kept as a long like the contract dates, whereas SaveReq has a String field of the same
         * name, so moving the value between the two needs a conversion.
         */
        private long nextPayTime;
        private String roomName;
        private int sex;
        private int timeState;
        private String userId;
        private String userMobile;

        /**
         * userName is declared after the other fields and its accessors come first, but it behaves
         * like every other field and stays null until set.
         */
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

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

        public String getDevKey() {
            return devKey;
        }

        public void setDevKey(String devKey) {
            this.devKey = devKey;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getFingerprintTime() {
            return fingerprintTime;
        }

        public void setFingerprintTime(String fingerprintTime) {
            this.fingerprintTime = fingerprintTime;
        }

        public int getHasPower() {
            return hasPower;
        }

        public void setHasPower(int hasPower) {
            this.hasPower = hasPower;
        }

        public String getHouseAddrName() {
            return houseAddrName;
        }

        public void setHouseAddrName(String houseAddrName) {
            this.houseAddrName = houseAddrName;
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

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getIsBind() {
            return isBind;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public int getIsBindFingerprint() {
            return isBindFingerprint;
        }

        public void setIsBindFingerprint(int isBindFingerprint) {
            this.isBindFingerprint = isBindFingerprint;
        }

        public String getMasterEndDate() {
            return masterEndDate;
        }

        public void setMasterEndDate(String masterEndDate) {
            this.masterEndDate = masterEndDate;
        }

        public String getMasterStartDate() {
            return masterStartDate;
        }

        public void setMasterStartDate(String masterStartDate) {
            this.masterStartDate = masterStartDate;
        }

        public long getNextPayTime() {
            return nextPayTime;
        }

        public void setNextPayTime(long nextPayTime) {
            this.nextPayTime = nextPayTime;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getTimeState() {
            return timeState;
        }

        public void setTimeState(int timeState) {
            this.timeState = timeState;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }
    }
}

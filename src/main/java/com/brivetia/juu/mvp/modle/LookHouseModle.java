/*
 * Holds one room listing as plain mutable state: a private field per attribute, each with a getter
 * and setter that store and return values with no checks or conversion. Most field names match
 * LookHouseDetailModel, but several types differ (price, houseId, agencyUserId and dictRentPeriod
 * are longs; lat, lng, beginCheckInDate, updateDate and serverDiscount are Strings; auditTime is
 * an int; dictRentPeriodData is a list), so values do not move between the two without conversion.
 * It also carries a boolean selectEd absent from the detail model. Primitive fields start at 0 or
 * false and references at null.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * at its default until a setter runs.
 */
public class LookHouseModle {

    private String roomDesc;
    private String houseResId;
    private String roomName;
    private int genderLimit;
    private int isLandLord;
    private int totalFloor;
    private String houseResAddr;
    private String publishTime;
    private String structureImgUrl;
    private String collectId;
    private String houseStructure;
    /**
     * An int here, whereas LookHouseDetailModel keeps auditTime as a String; an unset value reads
     * 0 rather than null.
     */
    private int auditTime;
    private String rejectRemark;
    /**
     * A long here, so an unset value reads 0; the detail model stores this as a String.
     */
    private long agencyUserId;
    private int elevator;
    /**
     * beginCheckInDate and updateDate are Strings here but longs in the detail model, so moving a
     * value between the two needs parsing or formatting by the caller.
     */
    private String beginCheckInDate;
    private int isCollect;
    private String downTime;
    /**
     * lat and lng are Strings here and doubles in the detail model; they read null until set and
     * are never parsed in this class.
     */
    private String lng;
    private int petLimit;
    private int nearbySubway;
    private String directionName;
    private String payType;
    private int dictDirection;
    private String houseTypeName;
    private int floor;
    private int dictRentType;
    private DictBean dictDirectionData;
    private int roomType;
    /**
     * A long, so only whole numbers fit; a fractional amount has to be scaled or dropped before
     * setPrice, and an unset price reads 0. The detail model holds price as text.
     */
    private long price;
    private int isAppoint;
    private String lat;
    private int decoration;
    private int state;
    private String updateDate;
    private String geographic;
    private String roomArea;
    /**
     * A long here and a String in the detail model; 0 until set.
     */
    private long houseId;
    private String rentHostName;
    private int roomerLimit;
    private String rentHostPhone;
    private int roomNum;
    private String roomId;
    /**
     * A String here, though the detail model holds serverDiscount as a long.
     */
    private String serverDiscount;
    private String siteImgUrl;
    private String dictDevices;
    /**
     * dictRentPeriod is a single long while dictRentPeriodData below is a list; they are set
     * separately and nothing ties the list's entries to this value.
     */
    private long dictRentPeriod;
    private List<DictBean> dictDevicesData;
    /**
     * Private here, unlike in the detail model, so the field is replaced only through
     * setSiteSuffixes, though the list itself can still be edited by anyone holding it.
     */
    private List<String> siteSuffixes;
    private List<String> pics;

    /**
     * A list of DictBean here, where the detail model holds a single DictBean under the same name.
     */
    private List<DictBean> dictRentPeriodData;

    /**
     * Reads selectEd, which is declared below; Java lets a method use an instance field declared
     * later in the class. The flag is false until set.
     */
    public boolean isSelectEd() {
        return selectEd;
    }

    /**
     * No other method here writes selectEd, so it changes only through this setter.
     */
    public void setSelectEd(boolean selectEd) {
        this.selectEd = selectEd;
    }

    private boolean selectEd;

    public long getAgencyUserId() {
        return agencyUserId;
    }

    public void setAgencyUserId(long agencyUserId) {
        this.agencyUserId = agencyUserId;
    }

    public int getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(int auditTime) {
        this.auditTime = auditTime;
    }

    public String getBeginCheckInDate() {
        return beginCheckInDate;
    }

    public void setBeginCheckInDate(String beginCheckInDate) {
        this.beginCheckInDate = beginCheckInDate;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getDecoration() {
        return decoration;
    }

    public void setDecoration(int decoration) {
        this.decoration = decoration;
    }

    public String getDictDevices() {
        return dictDevices;
    }

    public void setDictDevices(String dictDevices) {
        this.dictDevices = dictDevices;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this model.
     */
    public List<DictBean> getDictDevicesData() {
        return dictDevicesData;
    }

    public void setDictDevicesData(List<DictBean> dictDevicesData) {
        this.dictDevicesData = dictDevicesData;
    }

    public int getDictDirection() {
        return dictDirection;
    }

    public void setDictDirection(int dictDirection) {
        this.dictDirection = dictDirection;
    }

    public long getDictRentPeriod() {
        return dictRentPeriod;
    }

    public void setDictRentPeriod(long dictRentPeriod) {
        this.dictRentPeriod =dictRentPeriod;
    }

    public DictBean getDictDirectionData() {
        return dictDirectionData;
    }

    public void setDictDirectionData(DictBean dictDirectionData) {
        this.dictDirectionData = dictDirectionData;
    }

    public List<DictBean> getDictRentPeriodData() {
        return dictRentPeriodData;
    }

    /**
     * Stores the caller's list without copying; later edits to that list show through
     * getDictRentPeriodData, and null clears the field.
     */
    public void setDictRentPeriodData(List<DictBean> dictRentPeriodData) {
        this.dictRentPeriodData = dictRentPeriodData;
    }

    public int getDictRentType() {
        return dictRentType;
    }

    public void setDictRentType(int dictRentType) {
        this.dictRentType = dictRentType;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public int getElevator() {
        return elevator;
    }

    public void setElevator(int elevator) {
        this.elevator = elevator;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getGenderLimit() {
        return genderLimit;
    }

    public void setGenderLimit(int genderLimit) {
        this.genderLimit = genderLimit;
    }

    public String getGeographic() {
        return geographic;
    }

    public void setGeographic(String geographic) {
        this.geographic = geographic;
    }

    /**
     * 0 until set, since houseId is a primitive long.
     */
    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getHouseResAddr() {
        return houseResAddr;
    }

    public void setHouseResAddr(String houseResAddr) {
        this.houseResAddr = houseResAddr;
    }

    public String getHouseResId() {
        return houseResId;
    }

    public void setHouseResId(String houseResId) {
        this.houseResId = houseResId;
    }

    public String getHouseStructure() {
        return houseStructure;
    }

    public void setHouseStructure(String houseStructure) {
        this.houseStructure = houseStructure;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsLandLord() {
        return isLandLord;
    }

    public void setIsLandLord(int isLandLord) {
        this.isLandLord = isLandLord;
    }

    /**
     * Returns the text as stored, null if never set; it must be converted before any numeric use.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getNearbySubway() {
        return nearbySubway;
    }

    public void setNearbySubway(int nearbySubway) {
        this.nearbySubway = nearbySubway;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getPetLimit() {
        return petLimit;
    }

    public void setPetLimit(int petLimit) {
        this.petLimit = petLimit;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * The same list object is kept: passing a two-entry list and then adding one entry to it makes
     * getPics().size() return 3.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public String getRentHostName() {
        return rentHostName;
    }

    public void setRentHostName(String rentHostName) {
        this.rentHostName = rentHostName;
    }

    public String getRentHostPhone() {
        return rentHostPhone;
    }

    public void setRentHostPhone(String rentHostPhone) {
        this.rentHostPhone = rentHostPhone;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomerLimit() {
        return roomerLimit;
    }

    public void setRoomerLimit(int roomerLimit) {
        this.roomerLimit = roomerLimit;
    }

    /**
     * Returns the text unchanged; null if setServerDiscount was never called.
     */
    public String getServerDiscount() {
        return serverDiscount;
    }

    public void setServerDiscount(String serverDiscount) {
        this.serverDiscount = serverDiscount;
    }

    public String getSiteImgUrl() {
        return siteImgUrl;
    }

    public void setSiteImgUrl(String siteImgUrl) {
        this.siteImgUrl = siteImgUrl;
    }

    public List<String> getSiteSuffixes() {
        return siteSuffixes;
    }

    public void setSiteSuffixes(List<String> siteSuffixes) {
        this.siteSuffixes = siteSuffixes;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int; no allowed values or transitions are enforced.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getStructureImgUrl() {
        return structureImgUrl;
    }

    public void setStructureImgUrl(String structureImgUrl) {
        this.structureImgUrl = structureImgUrl;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Stores the text as given; no date format is checked here.
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}

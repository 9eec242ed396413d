/*
 * Holds one room listing's detail as plain mutable state: a field per attribute, with a getter and
 * setter pair that store and return values with no checks, conversion or derived results. Whatever
 * a setter receives, including null or any int, is what the matching getter later returns.
 * Primitive fields start at 0 or 0.0 and reference fields at null until set, and no call order is
 * required. List-valued fields are held by reference, so the caller that supplied a list and this
 * object share it.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists; an instance starts with
 * default values and is filled in through setters.
 */
public class LookHouseDetailModel {

    private String roomDesc;
    private String houseResId;
    private String roomName;
    /**
     * The int fields from here on accept any value through their setters; none is limited to 0 and
     * 1 or to any range, and an unset one reads back 0.
     */
    private int genderLimit;
    private int isLandLord;
    private int totalFloor;
    private String houseResAddr;
    private String publishTime;
    private String structureImgUrl;
    private String collectId;
    private String houseStructure;
    private String auditTime;
    private String rejectRemark;
    private String agencyUserId;
    private int elevator;
    /**
     * A primitive long, so an unset value reads 0 and cannot be told apart from an explicit 0; the
     * same holds for updateDate and serverDiscount.
     */
    private long beginCheckInDate;
    private int isCollect;
    private String downTime;
    /**
     * lat and lng are doubles that read 0.0 until set, so an unset pair cannot be told apart from
     * stored zeros.
     */
    private double lng;
    private int petLimit;
    private int nearbySubway;
    private String directionName;
    private String payType;
    private int dictDirection;
    private String houseTypeName;
    private int floor;
    private int dictRentType;
    /**
     * Held next to the int dictDirection but set separately; nothing here keeps the two
     * consistent, so updating one leaves the other as it was.
     */
    private DictBean dictDirectionData;
    private int roomType;
    /**
     * Kept as text, not a number: no parsing happens here, so the format is whatever the setter
     * received, and it is null until set.
     */
    private String price;
    private int isAppoint;
    private double lat;
    private int decoration;
    private int state;
    private long updateDate;
    private String geographic;
    private String roomArea;
    /**
     * LookHouseModle has no estateId, so this field exists only on the detail model.
     */
    private String estateId;
    private String houseId;
    private String rentHostName;
    private int roomerLimit;
    private String rentHostPhone;
    private int roomNum;
    private String roomId;
    private long serverDiscount;
    private String siteImgUrl;
    /**
     * dictDevices and dictDevicesData, like dictRentPeriod and dictRentPeriodData below, are
     * independent fields; setting the String does not fill or clear the matching data field.
     */
    private String dictDevices;
    private String dictRentPeriod;
    private DictBean dictRentPeriodData;
    private List<DictBean> dictDevicesData;
    /**
     * Declared without private, unlike the other fields, so code in the same package can read or
     * replace it directly without going through its accessors.
     */
    List<String> siteSuffixes;
    private List<String> pics;

    public String getAgencyUserId() {
        return agencyUserId;
    }

    public void setAgencyUserId(String agencyUserId) {
        this.agencyUserId = agencyUserId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public long getBeginCheckInDate() {
        return beginCheckInDate;
    }

    public void setBeginCheckInDate(long beginCheckInDate) {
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
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes what this model holds.
     */
    public List<DictBean> getDictDevicesData() {
        return dictDevicesData;
    }

    /**
     * Keeps the caller's list object; passing null clears the field, and later edits to the passed
     * list show through the getter.
     */
    public void setDictDevicesData(List<DictBean> dictDevicesData) {
        this.dictDevicesData = dictDevicesData;
    }

    public int getDictDirection() {
        return dictDirection;
    }

    public void setDictDirection(int dictDirection) {
        this.dictDirection = dictDirection;
    }

    public DictBean getDictDirectionData() {
        return dictDirectionData;
    }

    public void setDictDirectionData(DictBean dictDirectionData) {
        this.dictDirectionData = dictDirectionData;
    }

    public String getDictRentPeriod() {
        return dictRentPeriod;
    }

    public void setDictRentPeriod(String dictRentPeriod) {
        this.dictRentPeriod = dictRentPeriod;
    }

    public DictBean getDictRentPeriodData() {
        return dictRentPeriodData;
    }

    public void setDictRentPeriodData(DictBean dictRentPeriodData) {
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

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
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

    /**
     * isCollect and collectId are separate fields; setting one does not update the other, so
     * callers must keep them in step themselves.
     */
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
     * Returns 0.0 when setLat was never called.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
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
     * The reference is stored as given: for example, passing a two-entry list and then adding one
     * entry to that list makes getPics().size() return 3.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Returns the stored text unchanged; a caller needing arithmetic must parse it and handle null
     * or non-numeric text itself.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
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

    public long getServerDiscount() {
        return serverDiscount;
    }

    public void setServerDiscount(long serverDiscount) {
        this.serverDiscount = serverDiscount;
    }

    public String getSiteImgUrl() {
        return siteImgUrl;
    }

    public void setSiteImgUrl(String siteImgUrl) {
        this.siteImgUrl = siteImgUrl;
    }

    /**
     * Because siteSuffixes is package-private, the list returned may have been placed there
     * directly rather than by setSiteSuffixes.
     */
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
     * Takes any int; no allowed values or transitions are checked, so state can move from any
     * value to any other in one call.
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

    /**
     * Returns the stored long unchanged, 0 if never set; no conversion to a date type happens
     * here.
     */
    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }


}

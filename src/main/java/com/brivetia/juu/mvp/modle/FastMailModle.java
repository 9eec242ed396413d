/*
 * Holds one parcel record for a pickup locker, with text fields for the courier, locker, codes,
 * phones and times, plus state ints and an optional FastMailHouseModle. It implements the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-type list adapter reads
 * getItemType to pick a row layout; itemType stays 0 unless setItemType is called. It is also
 * Serializable, which holds only while the embedded house model is absent.
 */
package com.brivetia.juu.mvp.modle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FastMailModle implements MultiItemEntity, Serializable {
    private String expressName;//简称
    private String pickUpName;//名称
    private String houseId;//快递柜ID
    private String houseAddrName;//地名名称
    private String waybillNum;//运单号
    private String pickUpCode;//快递柜取件码
    private String expressId;//快递商"3"
    /**
     * Times are plain Strings in the format shown, so sorting or arithmetic on them needs parsing
     * first.
     */
    private String createTime;//入库时间"2018-01-10 15:01:02"
    private String pickUpAddress;//柜地址"地址"
    private String finishTime;//完成时间"2018-01-10 15:01:02"
    private String deliveryPhone;//客服电话
    private String pickUpPhone;//快递柜电话
    /**
     * Several estate ids are packed into this one String, so callers split it on ';' to get each
     * id.
     */
    private String estateIds;//";"分割
    /**
     * A String even though the example is a number, so it must be parsed before it is used as a
     * count.
     */
    private String times;//6
    private String pickUpId;//id

    /**
     * Defaults to false until set.
     */
    private boolean open;//是否开门
    private String id;//id
    /**
     * Separate from itemType: getItemType returns itemType, never this field.
     */
    private int type;//0
    private int itemType;
    /**
     * FastMailHouseModle as shown does not implement Serializable, so Java serialization of this
     * object succeeds only while this field is null.
     */
    private FastMailHouseModle mailhouseModle;
    /**
     * Only the values 1 and 5 are documented; the int is stored without any check.
     */
    private int pickUpState;//快递柜状态  1待取件 5已取件

    private String preSendtime;

    public FastMailHouseModle getMailhouseModle() {
        return mailhouseModle;
    }

    public void setMailhouseModle(FastMailHouseModle mailhouseModle) {
        this.mailhouseModle = mailhouseModle;
    }

    public void setPreSendtime(String preSendtime) {
        this.preSendtime = preSendtime;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getEstateIds() {
        return estateIds;
    }

    public void setEstateIds(String estateIds) {
        this.estateIds = estateIds;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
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

    public int getPickUpState() {
        return pickUpState;
    }

    public void setPickUpState(int pickUpState) {
        this.pickUpState = pickUpState;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPreSendtime() {
        return "2018-03-15 14:00-15:00";
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter uses this value to choose a row type. It is whatever setItemType last stored, 0
     * by default.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}

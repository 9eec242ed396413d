/*
 * Passed between screens as a Serializable. All its fields are primitives or Strings, so it
 * serializes without further care.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;

/**
 * What the goods detail screen hands to the submit-order screen. state: 0 common buy,
 * 1 open a group buy, 2 join the group buy collageId.
 */
public class GoodsSupmitOrderModle implements Serializable {
    private String goodsId;
    private String estateId;
    private int number;
    /**
     * Only 0, 1 and 2 have a meaning in the class note, but the setter takes any int.
     */
    private int state;
    /**
     * Meaningful when state is 2. Nothing here clears it when state is set to another value.
     */
    private String collageId;
    /**
     * In fen, like the other prices in these beans.
     */
    private int collagePrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCollageId() {
        return collageId;
    }

    public void setCollageId(String collageId) {
        this.collageId = collageId;
    }

    public int getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(int collagePrice) {
        this.collagePrice = collagePrice;
    }
}

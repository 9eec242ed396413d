/*
 * Holder of one order line. Being Serializable, it needs every field to be serializable too.
 * goodsExt is typed only as Map, so the map stored there must itself be serializable for the order
 * to pass through an Intent extra.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.Map;

/**
 * One line of an order. orderAmount is in fen. goodsExt holds extra attributes of the goods,
 * such as dictRentType. Serializable because orders travel in Intent extras.
 */
public class GoodsBean implements Serializable {
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    /**
     * In fen, so 1990 is shown as 19.90 yuan after dividing by 100.
     */
    private int orderAmount;
    private int goodsQuantity;
    /**
     * Kept by reference. A lookup by a key such as dictRentType returns null when the key is
     * missing, and a null map must be checked before any lookup.
     */
    private Map<String, String> goodsExt;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public Map<String, String> getGoodsExt() {
        return goodsExt;
    }

    public void setGoodsExt(Map<String, String> goodsExt) {
        this.goodsExt = goodsExt;
    }
}

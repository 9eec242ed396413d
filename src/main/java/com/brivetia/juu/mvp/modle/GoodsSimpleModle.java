/*
 * Holder of one listed goods item, made of getter and setter pairs only. Prices stay in fen as
 * ints and sale dates stay as text, so every screen that shows them does its own conversion. No
 * value is range-checked here, neither stock nor the order of the two dates.
 */
package com.brivetia.juu.mvp.modle;

/**
 * A goods item in the shop and home lists. Prices are in fen. saleDate and saleEndDate are
 * epoch milliseconds as text.
 */
public class GoodsSimpleModle {
    private String goodsId;
    private String goodImg;
    private String goodName;
    private int collageCount;
    private int saleBannerId;
    /**
     * The group-buy price in fen, so 2500 stands for 25.00 yuan.
     */
    private int collagePrice;
    /**
     * The price in fen for buying alone, on the same scale as collagePrice, so the two compare
     * directly.
     */
    private int retailPrice;
    /**
     * Epoch milliseconds as text, so comparing it with the current time needs Long.parseLong
     * first; saleEndDate works the same way.
     */
    private String saleDate;
    private String saleEndDate;
    /**
     * A plain int, with no lower bound enforced here.
     */
    private int stock;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getCollageCount() {
        return collageCount;
    }

    public void setCollageCount(int collageCount) {
        this.collageCount = collageCount;
    }

    public int getSaleBannerId() {
        return saleBannerId;
    }

    public void setSaleBannerId(int saleBannerId) {
        this.saleBannerId = saleBannerId;
    }

    public int getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(int collagePrice) {
        this.collagePrice = collagePrice;
    }

    public int getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(int retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getSaleEndDate() {
        return saleEndDate;
    }

    public void setSaleEndDate(String saleEndDate) {
        this.saleEndDate = saleEndDate;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}

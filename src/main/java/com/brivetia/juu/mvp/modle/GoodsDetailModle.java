/*
 * Holds one goods detail: name, ids, prices, sale window, limits, stock counts, image lists, a
 * spec map and a list of group-buy entries held in the inner Bean. Accessors only store and return
 * values; the one method that builds anything is getNormJsonBean, which creates an empty
 * NormJsonBean. The class and Bean are both Serializable, and because Bean is a non-static inner
 * class, serializing a Bean also writes its enclosing GoodsDetailModle.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class GoodsDetailModle implements Serializable {

    /**
     * bannerImages : ["image/8bf2d62e1ea242f981694e3f18cc1936"]
     * collageCount : 10
     * collageInfo : [{"collageCloseTime":"","collageId":"1ce7c9effce4492cba17b426c9b8e179","curPersons":1,"headImgUrls":"","persons":1}]
     * collagePrice : 0
     * goodName : 可口可乐
     * goodsId : fac25d6d464f44239fa85a6a0b882914
     * goodsMark : bece88b7c22c4eefb04732d91d84d155
     * normJson : {"colour":"黑色","size":"S"}
     * retailPrice : 1000
     * saleBannerId : 0
     * saleDate : 1515846000000
     * saleEndDate : 1515932400000
     * saleLimit : 0
     * sold : 3
     * status : 0
     * stock : 11
     */

    private int collageCount;
    /**
     * Prices are plain ints in the sample (retailPrice 1000, collagePrice 0), and this class does
     * no unit conversion on them.
     */
    private int collagePrice;
    private String goodName;
    private String goodsId;
    private String goodsMark;
    /**
     * A LinkedHashMap keeps spec entries in insertion order, so the sample's colour then size come
     * back in that order when iterated. It is package-private, unlike most fields, so classes in
     * this package can reach it directly.
     */
    LinkedHashMap<String, String> normJson;
    private int retailPrice;
    private int saleBannerId;
    /**
     * These are longs because values like the sample's 1515846000000 exceed the int maximum of
     * 2147483647. In the sample, the end value minus the start value is 86400000.
     */
    private long saleDate;
    private long saleEndDate;
    /**
     * saleLimit, sold and stock are plain ints (sample 0, 3 and 11), and no check here relates
     * sold to stock.
     */
    private int saleLimit;
    private int sold;
    private int status;
    private int stock;
    /**
     * Package-private like normJson; it is null until set, and the getter returns the list itself.
     */
    List<String> bannerImages;
    /**
     * Elements are inner Bean objects, so creating one in code needs an enclosing instance, as in
     * detail.new Bean().
     */
    private List<Bean> collageInfo;
    private List<String> detailImages;
    private int boughtNum;
    private String sellerName;
    /**
     * totalCollagePersons and restCollagePersons are stored separately; nothing here keeps rest no
     * greater than total.
     */
    private int totalCollagePersons;
    private int restCollagePersons;

    public int getRestCollagePersons() {
        return restCollagePersons;
    }

    public void setRestCollagePersons(int restCollagePersons) {
        this.restCollagePersons = restCollagePersons;
    }

    public int getBoughtNum() {
        return boughtNum;
    }

    public void setBoughtNum(int boughtNum) {
        this.boughtNum = boughtNum;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public int getTotalCollagePersons() {
        return totalCollagePersons;
    }

    public void setTotalCollagePersons(int totalCollagePersons) {
        this.totalCollagePersons = totalCollagePersons;
    }

    public List<String> getBannerImages() {
        return bannerImages;
    }

    public void setBannerImages(List<String> bannerImages) {
        this.bannerImages = bannerImages;
    }

    public int getCollageCount() {
        return collageCount;
    }

    public void setCollageCount(int collageCount) {
        this.collageCount = collageCount;
    }

    public List<Bean> getCollageInfo() {
        return collageInfo;
    }

    public void setCollageInfo(List<Bean> collageInfo) {
        this.collageInfo = collageInfo;
    }

    public int getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(int collagePrice) {
        this.collagePrice = collagePrice;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsMark() {
        return goodsMark;
    }

    public void setGoodsMark(String goodsMark) {
        this.goodsMark = goodsMark;
    }

    public LinkedHashMap<String, String> getNormJson() {
        return normJson;
    }

    public void setNormJson(LinkedHashMap<String, String> normJson) {
        this.normJson = normJson;
    }

    public int getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(int retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getSaleBannerId() {
        return saleBannerId;
    }

    public void setSaleBannerId(int saleBannerId) {
        this.saleBannerId = saleBannerId;
    }

    public long getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(long saleDate) {
        this.saleDate = saleDate;
    }

    public long getSaleEndDate() {
        return saleEndDate;
    }

    public void setSaleEndDate(long saleEndDate) {
        this.saleEndDate = saleEndDate;
    }

    public int getSaleLimit() {
        return saleLimit;
    }

    public void setSaleLimit(int saleLimit) {
        this.saleLimit = saleLimit;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Each call returns a new NormJsonBean tied to this object, with key and value null; nothing
     * from normJson is copied in.
     */
    public NormJsonBean getNormJsonBean() {
        return new NormJsonBean();
    }

    /**
     * Not Serializable and not held in any field, so it never takes part in serializing this
     * object.
     */
    public class NormJsonBean {
        String key, value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Serializable, and as a non-static inner class it carries a hidden reference to its
     * GoodsDetailModle, so writing a Bean on its own also writes that whole outer object.
     */
    public class Bean implements Serializable {
        /**
         * collageCloseTime :
         * collageId : 1ce7c9effce4492cba17b426c9b8e179
         * curPersons : 1
         * headImgUrls :
         * persons : 1
         */

        private long collageCloseTime;
        private String collageId;
        /**
         * curPersons and persons are independent ints. The sample has both at 1, and no check here
         * keeps curPersons within persons.
         */
        private int curPersons;
        /**
         * Stored as one String; the sample shows it empty.
         */
        private String headImgUrls;
        private int persons;

        public long getCollageCloseTime() {
            return collageCloseTime;
        }

        public void setCollageCloseTime(long collageCloseTime) {
            this.collageCloseTime = collageCloseTime;
        }

        public String getCollageId() {
            return collageId;
        }

        public void setCollageId(String collageId) {
            this.collageId = collageId;
        }

        public int getCurPersons() {
            return curPersons;
        }

        public void setCurPersons(int curPersons) {
            this.curPersons = curPersons;
        }

        public String getHeadImgUrls() {
            return headImgUrls;
        }

        public void setHeadImgUrls(String headImgUrls) {
            this.headImgUrls = headImgUrls;
        }

        public int getPersons() {
            return persons;
        }

        public void setPersons(int persons) {
            this.persons = persons;
        }
    }
}

/*
 * One request object holds the whole search state: paging, sort order, price, rent type, four
 * multi-choice lists, and a position given by coordinates and distance or by town, subway, estate
 * or station id. The list getters return the stored lists, so a screen can clear or add to them in
 * place and the next request carries the change without a setter call. A list setter replaces the
 * stored instance, and passing null there removes the empty-list start, after which a clear() on
 * that getter's result would throw NullPointerException.
 */
package com.brivetia.juu.mvp.modle;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter and paging request of the house search. The four filter lists start empty, so the
 * screen can clear them before the first filter is applied.
 */
public class LookHouseReq {
    private int page;
    private int size;
    /**
     * An int that defaults to 0; this class does not define which sort each number selects.
     */
    private int order;
    /**
     * Text, so a price range is sent as the caller writes it.
     */
    private String price;
    private String dictRentType;
    /**
     * Each of the four lists is created empty with the object and stays non-null unless a setter
     * stores null. Each entry is one chosen value.
     */
    private List<String> houseStructures = new ArrayList<>();
    private List<String> dictDirections = new ArrayList<>();
    private List<String> dictRentPeriods = new ArrayList<>();
    private List<String> areas = new ArrayList<>();
    /**
     * lat and lng default to 0.0 when no position is set.
     */
    private double lat;
    private double lng;
    private String distance;
    /**
     * The four id fields are independent, and nothing here clears one when another is set. A
     * caller switching from a town to a subway line must reset the other ids itself.
     */
    private String townId;
    private String subwayId;
    private String estateId;
    private String stationId;
    /**
     * Held like the other ids and null unless set.
     */
    private String exclusiveHouseResId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDictRentType() {
        return dictRentType;
    }

    public void setDictRentType(String dictRentType) {
        this.dictRentType = dictRentType;
    }

    public List<String> getHouseStructures() {
        return houseStructures;
    }

    public void setHouseStructures(List<String> houseStructures) {
        this.houseStructures = houseStructures;
    }

    public List<String> getDictDirections() {
        return dictDirections;
    }

    public void setDictDirections(List<String> dictDirections) {
        this.dictDirections = dictDirections;
    }

    public List<String> getDictRentPeriods() {
        return dictRentPeriods;
    }

    public void setDictRentPeriods(List<String> dictRentPeriods) {
        this.dictRentPeriods = dictRentPeriods;
    }

    public List<String> getAreas() {
        return areas;
    }

    public void setAreas(List<String> areas) {
        this.areas = areas;
    }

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getSubwayId() {
        return subwayId;
    }

    public void setSubwayId(String subwayId) {
        this.subwayId = subwayId;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getExclusiveHouseResId() {
        return exclusiveHouseResId;
    }

    public void setExclusiveHouseResId(String exclusiveHouseResId) {
        this.exclusiveHouseResId = exclusiveHouseResId;
    }
}

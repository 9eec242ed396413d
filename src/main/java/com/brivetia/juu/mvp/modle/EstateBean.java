/*
 * One class serves both directions of the nearby-estate call. page, size, lat and lng make up the
 * request, while estateId, estateName and distance are filled in the answer. Fields not used in a
 * direction keep their defaults, 0 or 0.0 for the numbers and null for the strings.
 */
package com.brivetia.juu.mvp.modle;

/**
 * Sent as the paging and position request for the estates near the user, and returned as
 * one estate of that list.
 */
public class EstateBean {
    private int page;
    private int size;
    /**
     * Plain doubles, so an unset position reads as 0.0, 0.0 rather than as absent.
     */
    private double lat;
    private double lng;
    private String estateId;
    private String estateName;
    /**
     * Kept as the text received, with no unit conversion in this class.
     */
    private String distance;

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

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

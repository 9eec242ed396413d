/*
 * Plain holder of one position-menu entry, where each field is read and written through a getter
 * and setter pair with no checks or conversion. Which fields are filled depends on the tab the
 * entry belongs to, so a town entry leaves the subway fields null and a subway entry leaves the
 * town fields null. AreaBean splits its own fields the same way, and a nearby entry fills only
 * num.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

/**
 * One entry of the position menu: a town with its estates, or a subway line with its
 * stations. Entries of the "nearby" tab carry only num, the distance in km.
 */
public class DictAddress {
    private String townId;
    private String townName;
    /**
     * The list is stored and returned as the same object, so a caller that changes the returned
     * list changes this entry; it is null until set.
     */
    private List<AreaBean> estate;
    private String subwayId;
    private String subwayName;
    /**
     * Handled like estate: the list is kept by reference and is null until set.
     */
    private List<AreaBean> station;
    /**
     * Kept as text, not a number, so a caller that sorts or computes with it must parse it and
     * handle null or non-numeric values itself.
     */
    private String num;

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public List<AreaBean> getEstate() {
        return estate;
    }

    public void setEstate(List<AreaBean> estate) {
        this.estate = estate;
    }

    public String getSubwayId() {
        return subwayId;
    }

    public void setSubwayId(String subwayId) {
        this.subwayId = subwayId;
    }

    public String getSubwayName() {
        return subwayName;
    }

    public void setSubwayName(String subwayName) {
        this.subwayName = subwayName;
    }

    public List<AreaBean> getStation() {
        return station;
    }

    public void setStation(List<AreaBean> station) {
        this.station = station;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * An estate of a town (estateId, estateName) or a station of a line (stationId, stationName).
     */
    public static class AreaBean {
        /**
         * Only one pair is expected to be filled, estate or station, and the other pair stays
         * null.
         */
        private String estateId;
        private String estateName;
        private String stationId;
        private String stationName;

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

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }
}

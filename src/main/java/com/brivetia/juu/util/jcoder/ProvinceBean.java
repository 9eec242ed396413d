/*
 * Plain data holder for one province as passed to OnCityItemClickListener.onSelected: an id, a
 * name and its cities, each null until its setter is called.
 */
package com.brivetia.juu.util.jcoder;

import java.util.List;

/**
 * 省份，cityList 为其下的城市
 */
public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        // The name alone is the text form, so a widget that prints items with toString shows it;
        // null if never set.
        return name;
    }
}

/*
 * One city node that Gson fills from the region JSON; toString returns the name, which is what
 * ArrayAdapter displays in the picker list.
 */
package com.brivetia.juu.util.jcoder;

import java.util.List;

/**
 * 城市，cityList 为其下的区县
 */
public class CityBean {
    private String id;
    private String name;
    /**
     * Holds the districts under this city; a null or empty list makes JDCityPicker stop at the
     * city.
     */
    private List<DistrictBean> cityList;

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

    public List<DistrictBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<DistrictBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

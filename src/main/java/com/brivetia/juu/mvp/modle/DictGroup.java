package com.brivetia.juu.mvp.modle;

import java.util.List;

/**
 * One tab of the position menu on the house search screens: 0 area, 1 subway, 2 nearby.
 */
public class DictGroup {
    private int id;
    private String name;
    private List<DictAddress> addressList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DictAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<DictAddress> addressList) {
        this.addressList = addressList;
    }
}

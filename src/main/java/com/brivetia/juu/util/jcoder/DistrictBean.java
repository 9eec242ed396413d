/*
 * Leaf node of the region tree, filled by Gson; toString returns the name so the picker list can
 * show it.
 */
package com.brivetia.juu.util.jcoder;

/**
 * 区县
 */
public class DistrictBean {
    private String id;
    private String name;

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

    @Override
    public String toString() {
        return name;
    }
}

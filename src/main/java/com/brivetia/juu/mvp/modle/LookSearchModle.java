package com.brivetia.juu.mvp.modle;

import java.io.Serializable;

/**
 * One estate found by the house search, with the number of houses in it.
 */
public class LookSearchModle implements Serializable {
    private String estateId;
    private String estateName;
    private String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

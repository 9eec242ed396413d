/*
 * Plain data holder for one record with getters and setters only; sex, houseUserType and
 * devKeyType are raw ints whose codes are left to the code that shows them, and createDate is
 * text, not a timestamp.
 */
package com.brivetia.juu.mvp.modle;

/**
 * One door-opening record of a lock.
 */
public class OpendoorModle {
    private String name;
    private int sex;
    private String mobile;
    private int houseUserType;
    /**
     * Stays 0 when never set, like the other int fields, so 0 is also what an absent value reads
     * as.
     */
    private int devKeyType;
    private String createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getHouseUserType() {
        return houseUserType;
    }

    public void setHouseUserType(int houseUserType) {
        this.houseUserType = houseUserType;
    }

    public int getDevKeyType() {
        return devKeyType;
    }

    public void setDevKeyType(int devKeyType) {
        this.devKeyType = devKeyType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}

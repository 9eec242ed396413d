/*
 * Plain data holder with getters and setters only; each field starts null, or 0 for sex, until
 * set, and nothing here checks that userId is present.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;

/**
 * A user found by the lock-sharing search. Serializable because it comes back in the
 * "SearchModle" extra of an activity result.
 */
public class SearchModle implements Serializable {
    private String userId;
    private String realName;
    private String mobile;
    /**
     * A raw int code whose meaning is left to the code that displays it; 0 is also what an unset
     * value reads as.
     */
    private int sex;
    private String standardAddrName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStandardAddrName() {
        return standardAddrName;
    }

    public void setStandardAddrName(String standardAddrName) {
        this.standardAddrName = standardAddrName;
    }
}

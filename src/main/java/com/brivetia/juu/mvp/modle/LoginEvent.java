/*
 * Bundles an int code with a weixincode string; the empty constructor leaves them at 0 and null,
 * while the two-argument one sets both at once.
 */
package com.brivetia.juu.mvp.modle;

public class LoginEvent {

    private int code;
    private String weixincode;

    public LoginEvent() {
    }

    public LoginEvent(int code, String weixincode) {
        this.code = code;
        this.weixincode = weixincode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getWeixincode() {
        return weixincode;
    }

    public void setWeixincode(String weixincode) {
        this.weixincode = weixincode;
    }
}

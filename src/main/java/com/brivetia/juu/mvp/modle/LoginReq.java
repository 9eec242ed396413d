/*
 * One shape is reused for several request bodies and for the login answer. Each request fills only
 * the fields it needs and leaves the rest null. Which fields belong to which request is decided by
 * the caller, not by this class.
 */
package com.brivetia.juu.mvp.modle;

/**
 * Body of the login, code, register and password requests; the login answer carries
 * the token in the same shape.
 */
public class LoginReq {
    private String mobile;
    private String password;
    private String newPassword;
    private String type;
    private String code;
    /**
     * A field separate from code; the class does not link the two.
     */
    private String validCod;
    /**
     * Filled from the login answer and held here only as text.
     */
    private String token;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValidCod() {
        return validCod;
    }

    public void setValidCod(String validCod) {
        this.validCod = validCod;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

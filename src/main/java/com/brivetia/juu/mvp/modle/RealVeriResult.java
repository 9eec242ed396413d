/*
 * Plain data holder: success starts false and msg null until set, so an answer with no success
 * field reads as a failure.
 */
package com.brivetia.juu.mvp.modle;

/**
 * Answer of a real-name check.
 */
public class RealVeriResult {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

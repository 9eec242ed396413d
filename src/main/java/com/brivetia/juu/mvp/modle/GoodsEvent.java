package com.brivetia.juu.mvp.modle;

/**
 * Posted from the goods detail lists to the goods detail screen; code tells what was chosen.
 */
public class GoodsEvent {
    private int code;

    public GoodsEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

package com.brivetia.juu.mvp.modle;

/**
 * Posted to the "my" page when something it shows has changed; code tells what, and the page
 * reloads the part concerned.
 */
public class MyEvent {
    private int code;

    public MyEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

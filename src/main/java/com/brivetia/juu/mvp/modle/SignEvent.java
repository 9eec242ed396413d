/*
 * Carries one public int code, which is set in the constructor and read directly.
 */
package com.brivetia.juu.mvp.modle;

public class SignEvent {
  public  int code;

    public SignEvent(int code) {
        this.code = code;
    }
}

package com.brivetia.juu.mvp.modle;

/**
 * Posted to the circle screens when a note or question changed. code tells what happened; type
 * tells whether it was a note (true) or a question (false); id names the note concerned.
 */
public class CircleEvent {
    private int code;
    private boolean type;
    private String id;

    public CircleEvent(int code, boolean type) {
        this.code = code;
        this.type = type;
    }

    public CircleEvent(int code, String id) {
        this.code = code;
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

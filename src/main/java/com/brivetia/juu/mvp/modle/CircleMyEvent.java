package com.brivetia.juu.mvp.modle;

/**
 * Posted as new CircleMyEvent(code) to make the "my circle" pages reload; each receiver checks
 * the code it handles. The same class is the answer of the "my circle" statistics request, which
 * fills the three counters.
 */
public class CircleMyEvent {
    private int code;
    private int noteNum;
    private int questionNum;
    private int activityNum;

    public CircleMyEvent() {
    }

    public CircleMyEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }
}

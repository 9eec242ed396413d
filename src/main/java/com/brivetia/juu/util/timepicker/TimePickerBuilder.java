package com.brivetia.juu.util.timepicker;

import android.content.Context;
import android.view.View;

/**
 * Builds a TimePickerView.
 */
public class TimePickerBuilder {
    Context context;
    OnTimeSelectListener timeSelectListener;
    OnTimeSelectChangeListener timeSelectChangeListener;
    View.OnClickListener cancelListener;
    /**
     * 显示哪些项：年、月、日、时、分、秒
     */
    boolean[] type = new boolean[]{true, true, true, true, false, false};
    boolean isDialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Which parts to show, in the order year, month, day, hours, minutes, seconds. The day is shown
     * when any of year, month or day is; the hour slot when hours is. Slots are whole hours, so
     * minutes and seconds are not shown.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * true: show in a Dialog; false: show at the bottom of the activity's content
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}

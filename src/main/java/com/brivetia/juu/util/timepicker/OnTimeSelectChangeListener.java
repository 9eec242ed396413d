package com.brivetia.juu.util.timepicker;

import java.util.Date;

/**
 * Called on every change of the day or slot while TimePickerView is open.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

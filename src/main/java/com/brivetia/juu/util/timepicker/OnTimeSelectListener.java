package com.brivetia.juu.util.timepicker;

import java.util.Date;

/**
 * Confirmed pick of TimePickerView: the day at the start hour of the picked slot, and the slot's
 * index (0 = 08:00-09:00 ... 11 = 19:00-20:00).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, int position);
}

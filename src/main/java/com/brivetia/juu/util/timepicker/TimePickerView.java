/*
 * Builds its view tree once from the builder's settings, then either wraps it in a Dialog or adds
 * it to the activity's content view when show is called. The change listeners of both pickers lead
 * into notifyChanged, which reports getSelectedDate. Confirm calls dismiss before reporting the
 * date and slot index, so the listener runs with the picker already closed. show and dismiss
 * branch on whether a Dialog exists. Without one, the showing flag keeps the view from being added
 * twice, or removed when it is not attached.
 */
package com.brivetia.juu.util.timepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.brivetia.juu.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Appointment time picker: a day (DatePicker) and a one-hour slot between 08:00 and 20:00
 * (NumberPicker), with cancel and confirm buttons. Confirm reports the day at the slot's start
 * hour and the slot's index.
 */
public class TimePickerView {
    /**
     * 第一个时段的开始小时和时段数：08:00-09:00 ... 19:00-20:00
     */
    private static final int FIRST_HOUR = 8;
    /**
     * The slot labels and the hour in getSelectedDate are both computed as FIRST_HOUR + index, so
     * changing either constant changes them together.
     */
    private static final int SLOT_COUNT = 12;

    private final TimePickerBuilder builder;
    private final ViewGroup contentContainer;
    private final DatePicker datePicker;
    private final NumberPicker slotPicker;
    private Dialog mDialog;
    private boolean showing;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        contentContainer = (ViewGroup) LayoutInflater.from(builder.context).inflate(R.layout.picker_time, null);
        datePicker = contentContainer.findViewById(R.id.picker_date);
        slotPicker = contentContainer.findViewById(R.id.picker_slot);

        // The length checks keep a short type array from throwing. For example, {true, false}
        // hides the day because index 2 is missing, and it also hides the slot.
        boolean showDay = builder.type.length > 2 && (builder.type[0] || builder.type[1] || builder.type[2]);
        boolean showSlot = builder.type.length > 3 && builder.type[3];
        datePicker.setVisibility(showDay ? View.VISIBLE : View.GONE);
        slotPicker.setVisibility(showSlot ? View.VISIBLE : View.GONE);

        String[] slots = new String[SLOT_COUNT];
        for (int i = 0; i < SLOT_COUNT; i++) {
            // The format pads one-digit hours, so index 0 reads "08:00-09:00" and index 3 reads
            // "11:00-12:00".
            slots[i] = String.format("%02d:00-%02d:00", FIRST_HOUR + i, FIRST_HOUR + i + 1);
        }
        slotPicker.setMinValue(0);
        slotPicker.setMaxValue(SLOT_COUNT - 1);
        slotPicker.setDisplayedValues(slots);
        // Without wrapping, scrolling stops at the first and last slot instead of jumping from one
        // end to the other.
        slotPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        slotPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        Calendar now = Calendar.getInstance();
        // Starts on today's date. Calendar and DatePicker both count months from zero, so the
        // month passes through unchanged.
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        notifyChanged();
                    }
                });
        slotPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChanged();
            }
        });

        contentContainer.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before the cancel callback, so the callback sees the picker already gone.
                dismiss();
                if (TimePickerView.this.builder.cancelListener != null) {
                    TimePickerView.this.builder.cancelListener.onClick(v);
                }
            }
        });
        contentContainer.findViewById(R.id.picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (TimePickerView.this.builder.timeSelectListener != null) {
                    TimePickerView.this.builder.timeSelectListener.onTimeSelect(getSelectedDate(), slotPicker.getValue());
                }
            }
        });

        // mDialog is set only in dialog mode; show and dismiss test it to choose between the
        // dialog and the inline view.
        if (builder.isDialog) {
            mDialog = new Dialog(builder.context, R.style.transparentFrameWindowStyle);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setContentView(contentContainer);
        }
    }

    private void notifyChanged() {
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
        }
    }

    /**
     * 选中的日期，时间为所选时段的开始整点
     */
    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, including milliseconds, which set() below does not touch, so
        // the Date lands exactly on the hour.
        calendar.clear();
        // A hidden slot picker gives midnight. A visible picker on slot 3 gives 11:00 on the
        // picked day.
        int hour = slotPicker.getVisibility() == View.VISIBLE ? FIRST_HOUR + slotPicker.getValue() : 0;
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, 0, 0);
        return calendar.getTime();
    }

    public void show() {
        if (mDialog != null) {
            if (mDialog.getWindow() != null) {
                // Widens the dialog window to the full screen width before it is shown.
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.show();
            return;
        }
        if (showing) {
            return;
        }
        // Inline mode needs the builder's context to be an Activity, or this cast fails. The view
        // is added full width and pinned to the bottom of the content view.
        ViewGroup decorContent = ((Activity) builder.context).findViewById(android.R.id.content);
        decorContent.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showing = true;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        if (showing) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
            showing = false;
        }
    }

    /**
     * The Dialog it shows in, or null when built with isDialog(false).
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * The picker's root view, placed in the Dialog's content FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}

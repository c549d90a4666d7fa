/*
 * Shows the system date picker dialog and converts between 1-based months and the dialog's 0-based
 * months.
 */
package com.elrovio.widget.wheelview;

import android.app.Activity;
import android.app.DatePickerDialog;

/**
 * 滚轮日期选择：系统日期选择框（滚轮样式），月份按 1–12 传入和回调。
 */
public class WheelDatePicker {

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    public static void show(Activity activity, int year, int month, int day, OnDatePickedListener listener) {
        // Passing month 3 opens the dialog at 2, and a picked m of 2 comes back as 3. The listener
        // is called without a null check.
        new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog,
                (view, y, m, d) -> listener.onDatePicked(y, m + 1, d), year, month - 1, day).show();
    }
}

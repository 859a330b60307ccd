/*
 * Chains a date picker into a time picker. Picking a date opens the time dialog, and picking a
 * time writes both into the caller's Calendar, with seconds and milliseconds zeroed, before
 * calling the listener.
 */
package com.tallabex.smart_manage.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 先选日期再选时间，选好后回调毫秒时间戳与 "yyyy-MM-dd HH:mm" 文字；所选时间写回传入的 Calendar
 */
public class SelectTimeUtils {

    public interface OnTimeSelectListener {
        void onTimeSelect(long milliseconds, String time);
    }

    /**
     * @param themeResId 对话框主题（可为 AlertDialog 的主题常量，如 AlertDialog.THEME_HOLO_LIGHT）
     */
    public static void showDatePickerDialog(Context context, int themeResId, Calendar calendar, OnTimeSelectListener listener) {
        // Both dialogs open on the values now in the Calendar. DatePicker's month is 0-based, as
        // Calendar.set expects, so it passes through unchanged. The time picker uses 24-hour mode.
        new DatePickerDialog(context, themeResId, (datePicker, year, month, dayOfMonth) ->
                new TimePickerDialog(context, themeResId, (timePicker, hourOfDay, minute) -> {
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    // Formatting in the Calendar's own time zone keeps the text equal to the
                    // fields just set; hour 9 and minute 5 give "09:05".
                    format.setTimeZone(calendar.getTimeZone());
                    String time = format.format(calendar.getTime());
                    listener.onTimeSelect(calendar.getTimeInMillis(), time);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

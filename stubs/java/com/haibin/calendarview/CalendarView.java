/*
 * Stand-in for CalendarView of the calendar library com.haibin.calendarview (not served by any
 * registry here): a month grid of days under the weekday names. A tap selects a day; turning the
 * month selects its first day (today in the current month); both report the selected day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class CalendarView extends LinearLayout {

    private static final int SELECTED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int DAY_PADDING = 12;

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final java.util.Calendar selected = (java.util.Calendar) today.clone();
    private OnDateSelectedListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        showMonth();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * No swipe turns the month here; only scrollToPre() and scrollToNext() do. The library's month
     * grid is a pager that the user can swipe.
     */
    public void scrollToPre() {
        turnMonth(-1);
    }

    public void scrollToNext() {
        turnMonth(1);
    }

    private void turnMonth(int months) {
        selected.set(java.util.Calendar.DAY_OF_MONTH, 1);
        selected.add(java.util.Calendar.MONTH, months);
        if (selected.get(java.util.Calendar.YEAR) == getCurYear() && selected.get(java.util.Calendar.MONTH) + 1 == getCurMonth()) {
            selected.set(java.util.Calendar.DAY_OF_MONTH, getCurDay());
        }
        select(false);
    }

    private void select(boolean isClick) {
        showMonth();
        if (listener != null) {
            listener.onDateSelected(new Calendar(selected.get(java.util.Calendar.YEAR),
                    selected.get(java.util.Calendar.MONTH) + 1, selected.get(java.util.Calendar.DAY_OF_MONTH)), isClick);
        }
    }

    private void showMonth() {
        removeAllViews();
        LinearLayout row = newRow();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int weekday = java.util.Calendar.SUNDAY; weekday <= java.util.Calendar.SATURDAY; weekday++) {
            addCell(row, weekdays[weekday]);
        }
        java.util.Calendar first = (java.util.Calendar) selected.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int cell = 0; cell < blanks + days; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
            }
            int day = cell - blanks + 1;
            TextView view = addCell(row, day > 0 ? String.valueOf(day) : "");
            if (day > 0) {
                if (day == selected.get(java.util.Calendar.DAY_OF_MONTH)) {
                    view.setTextColor(SELECTED_COLOR);
                }
                view.setOnClickListener(v -> {
                    selected.set(java.util.Calendar.DAY_OF_MONTH, day);
                    select(true);
                });
            }
        }
        while (row.getChildCount() < 7) {
            addCell(row, "");
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, DAY_PADDING, 0, DAY_PADDING);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}

package com.quadatia.entity;

/**
 * 日历筛选的一天
 */
public class CalendarFilter {
    private String day;
    private String month;
    /**
     * Weekday text shown after "周".
     */
    private String week;

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getWeek() {
        return week;
    }
}

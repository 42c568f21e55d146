/*
 * Holds the texts for one selectable calendar day; the constructor stores them and only getters
 * follow.
 */
package com.quadatia.entity;

/**
 * 日历筛选的一天
 */
public class CalendarFilter {
    /**
     * "yyyy-MM-dd".
     */
    private String date;
    private String day;
    private String month;
    /**
     * Weekday text shown after "周".
     */
    private String week;

    /**
     * All four values are stored as given; nothing checks that day, month and week agree with
     * date.
     */
    public CalendarFilter(String date, String day, String month, String week) {
        this.date = date;
        this.day = day;
        this.month = month;
        this.week = week;
    }

    public String getDate() {
        return date;
    }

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

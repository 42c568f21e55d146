package com.quadatia.entity;

/**
 * 今日数据: a data release (type 1) or an event (type 2)
 */
public class TodayData {
    public int type;

    /**
     * Data release fields.
     */
    public String title;
    public String actual_price;
    public String previous_price;
    public String surver_price;
    public String affect;
    public String country_cn;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String stime;
    public String idx_relevance;

    /**
     * Event fields.
     */
    public String event_desc;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String event_time;
    public String country;
    public String importance;
}

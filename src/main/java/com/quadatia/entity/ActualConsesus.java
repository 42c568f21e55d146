package com.quadatia.entity;

/**
 * 经济日历图表数据的点
 */
public class ActualConsesus {
    /**
     * 公布日期 yyyy-MM-dd
     */
    public String date;
    /**
     * 公布值
     */
    public float actual;
    /**
     * 预期值
     */
    public float consensus;
}

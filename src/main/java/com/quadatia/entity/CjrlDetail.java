/*
 * Public-field holder for one calendar indicator's descriptive texts, from title and unit to what
 * it means and affects.
 */
package com.quadatia.entity;

/**
 * 经济日历详情
 */
public class CjrlDetail {
    public String title;
    public String countryCode;
    public String unit;
    /**
     * 公布频率
     */
    public String frequency;
    /**
     * 公布机构
     */
    public String institution;
    /**
     * 数据释义
     */
    public String definition;
    /**
     * 影响
     */
    public String effect;
}

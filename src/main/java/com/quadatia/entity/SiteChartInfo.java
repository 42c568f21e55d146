package com.quadatia.entity;

/**
 * 经济日历图表信息
 */
public class SiteChartInfo {
}

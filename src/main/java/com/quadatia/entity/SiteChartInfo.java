/*
 * Economic calendar chart data: a title, a unit and its ActualConsesus points.
 */
package com.quadatia.entity;

import java.util.List;

/**
 * 经济日历图表信息
 */
public class SiteChartInfo {
    public String title;
    public String unit;
    public List<ActualConsesus> points;
}

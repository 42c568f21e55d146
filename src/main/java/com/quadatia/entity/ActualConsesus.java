package com.quadatia.entity;

/**
 * 经济日历图表数据的点
 */
public class ActualConsesus {
}

/*
 * One intraday minute point: price and average price at a time.
 */
package com.quadatia.chartcopy;

/**
 * 分时线数据
 */
public class HqFenShiXianInfo {
    /**
     * 时间(秒)，每分钟一点
     */
    public long time;
    public double price;
    /**
     * 均价
     */
    public double average;
}

/*
 * One candle: open, high, low and close of one period.
 */
package com.quadatia.chartcopy;

/**
 * K线数据
 */
public class HqKLineInfo {
    /**
     * 时间(秒)，周期的起点
     */
    public long time;
    public double open;
    public double high;
    public double low;
    public double close;
}

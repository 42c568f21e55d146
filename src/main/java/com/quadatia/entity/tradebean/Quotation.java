/*
 * Quote snapshot for one instrument, all public fields. Prices are floats, quoteTime is a long,
 * and status is an int whose values are not defined here.
 */
package com.quadatia.entity.tradebean;

/**
 * 行情数据
 */
public class Quotation {
    public String excode;
    /**
     * 交易品种代码
     */
    public String code;
    /**
     * 交易品种名称
     */
    public String name;
    /**
     * 交易所名称
     */
    public String exname;
    /**
     * 买价
     */
    public float buy;
    /**
     * 卖价
     */
    public float sell;
    /**
     * 最新价
     */
    public float last;
    /**
     * high, low, open, lastClose and spread use the same float precision as buy, sell and last.
     */
    public float high;
    public float low;
    public float open;
    public float lastClose;
    public float spread;
    /**
     * 时间
     */
    public long quoteTime;
    /**
     * 市场状态
     */
    public int status;

}

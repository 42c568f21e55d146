/*
 * Public-field bean for one order. volume is an int while totalLots is a double, and openTime and
 * closeTime are longs whose unit is not fixed here.
 */
package com.quadatia.entity.tradebean;

/**
 * 持仓或挂单数据
 */
public class OrderData {
    /**
     *购买数量
     */
    public int volume;
    /**
     *开仓时间
     */
    public long openTime;
    /**
     *  服务器挂单单号
     */
    public int ticket;
    /**
     * 平仓价格
     */
    public double closePrice;
    /**
     *  标的，EURUSD（代表欧美。。。）
     */
    public String symbol;
    /**
     * Kept beside swaps and profit as a separate double; nothing in this class combines them.
     */
    public double commission;
    /**
     * 平仓时间
     */
    public long closeTime;
    public String comment;
    /**
     *止盈价格
     */
    public double tp;
    /**
     *  交易类型
     */
    public int cmd;
    /**
     * 止损价格
     */
    public double sl;
    /**
     * 开仓价格
     */
    public double openPrice;
    /**
     *   隔夜利息
     */
    public double swaps;
    /**
     * 手数
     */
    public double totalLots;
    /**
     * 浮动盈亏
     */
    public double profit;
}

package com.quadatia.entity;

import com.quadatia.entity.tradebean.OrderData;

import java.io.Serializable;

/**
 * 持仓数据, passed to the order detail page in an Intent. A copy of OrderData's fields that the
 * page reads: OrderData itself is not Serializable
 */
public class OrderDataBean implements Serializable {
    /**
     * 购买数量
     */
    public int volume;
    /**
     * 开仓时间
     */
    public long openTime;
    /**
     * 服务器挂单单号
     */
    public int ticket;
    /**
     * 平仓价格
     */
    public double closePrice;
    /**
     * 标的，EURUSD（代表欧美。。。）
     */
    public String symbol;
    public double commission;
    /**
     * 止盈价格
     */
    public double tp;
    /**
     * 交易类型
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
     * 隔夜利息
     */
    public double swaps;
    /**
     * 浮动盈亏
     */
    public double profit;

    /**
     * Copies the fields above from data, which must not be null.
     */
    public OrderDataBean(OrderData data) {
        this.volume = data.volume;
        this.openTime = data.openTime;
        this.ticket = data.ticket;
        this.closePrice = data.closePrice;
        this.symbol = data.symbol;
        this.commission = data.commission;
        this.tp = data.tp;
        this.cmd = data.cmd;
        this.sl = data.sl;
        this.openPrice = data.openPrice;
        this.swaps = data.swaps;
        this.profit = data.profit;
    }

    public String getSymbol() {
        return symbol;
    }
}

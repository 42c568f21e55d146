package com.quadatia.entity.tradebean;

/**
 * 交易账户信息
 */
public class TradingAccountData {

    /**
     * 账户余额
     */
    public double balance;
    /**
     *  上月余额
     */
    public double prevMonthBalance;
    /**
     *  净值
     */
    public double equity;
    /**
     *  信用
     */
    public double credit;
    /**
     * 预付款水平
     */
    public double marginLevel;
    /**
     * 已用预付款
     */
    public double margin;
    /**
     * 浮动盈亏
     */
    public double fL;
    /**
     * 可用预付款
     */
    public double marginFree;
    /**
     * 总的净值
     */
    public double totalEquity;
    /**
     * 总的可用预付款
     */
    public double totalFreeMargin;
    /**
     * 总的盈利
     */
    public double totalProfit;
}

package com.quadatia.entity;

/**
 * 行情数据 from the HTTP quote list; every value is kept as a string
 */
public class QuotationInfo {
    /**
     * 交易所代码
     */
    public String excode;
    /**
     * 交易所名称
     */
    public String exname;
    /**
     * 交易品种代码
     */
    public String code;
    /**
     * 交易品种名称
     */
    public String name;
    /**
     * 买价
     */
    public String buy;
    /**
     * 卖价
     */
    public String sell;
    /**
     * 最新价
     */
    public String last;
    public String high;
    public String low;
    public String open;
    public String lastclose;
    public String spread;
    /**
     * 时间
     */
    public String quoteTime;
    /**
     * 市场状态: "open" or "1" while the market is open.
     */
    public String status;
}

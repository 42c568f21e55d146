package com.quadatia.entity;

/**
 * 交易品种信息
 */
public class CategoryInfo {
    /**
     * 交易品种代码
     */
    public String code;
    /**
     * 交易品种名称
     */
    public String name;
    /**
     * Number of decimals in a price, as a numeric string.
     */
    public String decimalCount;
    /**
     * 合约系数, as a numeric string.
     */
    public String contractUnit;
    /**
     * 滑点, as a numeric string; may be empty.
     */
    public String slippage;
    /**
     * Step of the price +/- buttons, as a numeric string.
     */
    public String unit;
    /**
     * Not in the item itself: copied from the enclosing CategoryInfos group when loaded.
     */
    public String excode;
}

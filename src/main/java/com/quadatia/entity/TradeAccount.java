/*
 * Account snapshot that Gson can fill through the no-argument constructor, or that can be copied
 * from a TradingAccountData. Three fields carry SerializedName so their JSON keys are
 * prevMonthBalance, margin and fL, the same names TradingAccountData uses, while the Java fields
 * have other names. The copy constructor moves eight values across; totalEquity, totalFreeMargin
 * and totalProfit are not carried over.
 */
package com.quadatia.entity;

import com.quadatia.entity.tradebean.TradingAccountData;
import com.google.gson.annotations.SerializedName;

/**
 * 交易账户信息
 */
public class TradeAccount {
    /**
     * Every instance starts with id 1 unless setId changes it.
     */
    private long id = 1;
    /**
     * The JSON key prevMonthBalance lands in availAdvance, so the two names refer to the same
     * value.
     */
    @SerializedName("prevMonthBalance")
    private double availAdvance;
    private double equity;
    private double credit;
    private double marginLevel;
    private double balance;
    @SerializedName("margin")
    private double usedAdvance;//已用预付款
    @SerializedName("fL")
    private double floatPL;//浮动盈亏
    private double marginFree; //可用预付款


    public TradeAccount(){}

    /**
     * Passing null throws NullPointerException on the first field read. availAdvance takes
     * prevMonthBalance and usedAdvance takes margin, matching the annotations above.
     */
    public TradeAccount(TradingAccountData data){
        this.availAdvance=data.prevMonthBalance;
        this.equity=data.equity;
        this.credit=data.credit;
        this.marginLevel=data.marginLevel;
        this.balance = data.balance;
        this.usedAdvance=data.margin;
        this.floatPL=data.fL;
        this.marginFree=data.marginFree;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAvailAdvance() {
        return availAdvance;
    }

    public void setAvailAdvance(double availAdvance) {
        this.availAdvance = availAdvance;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getMarginLevel() {
        return marginLevel;
    }

    public void setMarginLevel(double marginLevel) {
        this.marginLevel = marginLevel;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getUsedAdvance() {
        return usedAdvance;
    }

    public void setUsedAdvance(double usedAdvance) {
        this.usedAdvance = usedAdvance;
    }

    public double getFloatPL() {
        return floatPL;
    }

    public void setFloatPL(double floatPL) {
        this.floatPL = floatPL;
    }

    public double getMarginFree() {
        return marginFree;
    }

    public void setMarginFree(double marginFree) {
        this.marginFree = marginFree;
    }
}

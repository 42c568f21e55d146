/*
 * One fund flow record. transactionType and state are plain strings, so any value the server
 * sends, including ones beyond those listed, passes through unchanged; createTime stays unparsed
 * text.
 */
package com.quadatia.entity;

/**
 * 资金流水记录
 */
public class QueryFund {
    private String id;
    /**
     * "Deposit", "Withdraw" or another type.
     */
    private String transactionType;
    /**
     * "Submited", "Finished" or another state.
     */
    private String state;
    private int kind;
    /**
     * Three separate amount fields; this class ties none of them to transactionType, so the reader
     * chooses which one to show.
     */
    private double depositAmount;
    private double withdrawAmount;
    private double paymentAmount;
    private String payPlatformName;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getState() {
        return state;
    }

    public int getKind() {
        return kind;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPayPlatformName() {
        return payPlatformName;
    }

    public String getCreateTime() {
        return createTime;
    }
}

/*
 * A payment method with its display name, logo and deposit bounds; inMinimum, inMaximum and the
 * default inNum are in USD, and exchangeRate is carried alongside without this class applying it
 * to any amount.
 */
package com.quadatia.entity;

/**
 * 支付方式
 */
public class Payment {
    private String type;
    private String name;
    private String payLogo;
    /**
     * Deposit limits, in USD.
     */
    private float inMinimum;
    private float inMaximum;
    /**
     * Default deposit amount, in USD.
     */
    private float inNum;
    private float exchangeRate;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPayLogo() {
        return payLogo;
    }

    public float getInMinimum() {
        return inMinimum;
    }

    public float getInMaximum() {
        return inMaximum;
    }

    public float getInNum() {
        return inNum;
    }

    public float getExchangeRate() {
        return exchangeRate;
    }
}

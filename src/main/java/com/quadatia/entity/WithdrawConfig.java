/*
 * Withdrawal settings: outExchangeRateCnyusd as a double, and upper and lower bounds as floats,
 * with plain accessors. Nothing here checks that outMinimum stays below outMaximum.
 */
package com.quadatia.entity;

public class WithdrawConfig {

    private double outExchangeRateCnyusd;
    private float outMaximum;
    private float outMinimum;

    public double getOutExchangeRateCnyusd() {
        return outExchangeRateCnyusd;
    }

    public void setOutExchangeRateCnyusd(double outExchangeRateCnyusd) {
        this.outExchangeRateCnyusd = outExchangeRateCnyusd;
    }

    public float getOutMaximum() {
        return outMaximum;
    }

    public void setOutMaximum(float outMaximum) {
        this.outMaximum = outMaximum;
    }

    public float getOutMinimum() {
        return outMinimum;
    }

    public void setOutMinimum(float outMinimum) {
        this.outMinimum = outMinimum;
    }
}

/*
 * Every field, times and pips included, is kept as a string and only read through getters, so any
 * parsing is left to the caller.
 */
package com.quadatia.entity;

/**
 * 头寸历史: one bank trade; closeTime and pips only once it is closed
 */
public class TouhangHistory {
    private String bankName;
    private String pair;
    private String direction;
    private String openTime;
    /**
     * Unset while the position is still open; check it before showing or parsing it.
     */
    private String closeTime;
    private String pips;

    public String getBankName() {
        return bankName;
    }

    public String getPair() {
        return pair;
    }

    public String getDirection() {
        return direction;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getPips() {
        return pips;
    }
}

/*
 * Read-only deposit amount choice: the amount as a float, its moneyType and a text description.
 */
package com.quadatia.entity;

/**
 * 入金金额选项
 */
public class MoneySetting {
    private float money;
    private String moneyType;
    private String description;

    public float getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getDescription() {
        return description;
    }
}

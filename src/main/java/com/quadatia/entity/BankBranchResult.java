/*
 * Carries a single status code, set through its one setter.
 */
package com.quadatia.entity;

/**
 * 银行支行查询结果
 */
public class BankBranchResult {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}

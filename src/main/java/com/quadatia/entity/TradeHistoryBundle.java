/*
 * Wraps the fund flow response's list of QueryFund records, returned as stored.
 */
package com.quadatia.entity;

import java.util.List;

/**
 * 资金流水
 */
public class TradeHistoryBundle {
    private List<QueryFund> list;

    public List<QueryFund> getList() {
        return list;
    }
}

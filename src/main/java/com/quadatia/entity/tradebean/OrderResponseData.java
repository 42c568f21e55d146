/*
 * Reply to a trade request: a long order number plus float bid and ask.
 */
package com.quadatia.entity.tradebean;

public class OrderResponseData {
    /**
     * 交易返回的数据
     */
    public long order;
    public float bid;
    public float ask;
}

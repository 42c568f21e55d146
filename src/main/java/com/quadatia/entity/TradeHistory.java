package com.quadatia.entity;

/**
 * 历史订单
 */
public class TradeHistory {
    private int ticket;
    private String symbol;
    /**
     * 交易类型
     */
    private int cmd;
    /**
     * In hundredths of a lot: 150 is 1.5 lots.
     */
    private int volume;
    private double openPrice;
    private String openTime;
    private double closePrice;
    private String closeTime;
    /**
     * 隔夜利息
     */
    private double swaps;
    private double profit;
    /**
     * Contains "tp", "sl" or "so" when the order was closed by take-profit, stop-loss or stop-out.
     */
    private String comment;

    public int getTicket() {
        return ticket;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getCmd() {
        return cmd;
    }

    public int getVolume() {
        return volume;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public double getSwaps() {
        return swaps;
    }

    public double getProfit() {
        return profit;
    }

    public String getComment() {
        return comment;
    }
}

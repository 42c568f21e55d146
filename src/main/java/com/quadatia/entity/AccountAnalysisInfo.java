/*
 * Groups an account diagnosis: totals read through getters, plus nested ProfitInfo and
 * LongShortInfo with public fields and a TradeInfo object. There are no setters, so nothing in
 * this class assigns the private fields.
 */
package com.quadatia.entity;

/**
 * 账户诊断
 */
public class AccountAnalysisInfo {

    /**
     * Number of trades the analysis is based on.
     */
    private int total;
    private double totalPL;
    private double avgPL;
    private ProfitInfo profitInfo;
    private LongShortInfo longShortInfo;
    private TradeInfo tradeInfo;

    public int getTotal() {
        return total;
    }

    public double getTotalPL() {
        return totalPL;
    }

    public double getAvgPL() {
        return avgPL;
    }

    public ProfitInfo getProfitInfo() {
        return profitInfo;
    }

    public LongShortInfo getLongShortInfo() {
        return longShortInfo;
    }

    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    /**
     * 盈利回报分析
     */
    public static class ProfitInfo {
        public int profitNum;
        public int lossNum;
        /**
         * A fraction, e.g. 0.625 for 62.5%.
         */
        public double winRate;
        public double maxProfit;
        public double maxLoss;
        public double lastDayPL;
        public double totalProfit;
        public double totalLoss;
        /**
         * Kept as text rather than a number, unlike the other amounts here.
         */
        public String profitToLoss;
    }

    /**
     * 多空分析
     */
    public static class LongShortInfo {
        public int longNum;
        public int shortNum;
        /**
         * Text, like profitPreference, not a number.
         */
        public String volumePreference;
        public double longPL;
        public double shortPL;
        public String profitPreference;
    }
}

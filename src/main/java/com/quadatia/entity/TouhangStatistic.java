/*
 * Holds one bank's trading statistics, with most figures kept as strings and two nested beans for
 * trade counts and per-pair counts. The Gson SerializedName import is used only by
 * CurrencyPairBean, whose fields take their values from JSON keys written in Chinese. The other
 * fields are read and written only through plain getters and setters. compareTo is the only method
 * with logic: it orders instances by parsing totalPips. Sorting a list of these therefore needs
 * every element's totalPips to be a parseable number.
 */
package com.quadatia.entity;

import com.google.gson.annotations.SerializedName;

public class TouhangStatistic implements Comparable<TouhangStatistic> {
    private TradeNumsBean tradeNums;
    private String avgTradeLength;
    private String maxWinStreak;
    private String maxLoseStreak;
    private String maxWinEarn;
    private String maxLoseEarn;
    private String lastEarn;
    private String currencyPairNum;
    private String bankName;
    /**
     * Unlike its neighbours this is an int, while tradeTotalTimeInfo keeps a separate string form;
     * nothing here derives one from the other.
     */
    private int tradeTotalTime;
    private String tradeTotalTimeInfo;
    /**
     * This holds the per-pair counts, while currencyPairNum is a separate string that nothing here
     * keeps in step with it.
     */
    private CurrencyPairBean currencyPair;
    private String totalPips;

    public CurrencyPairBean getCurrencyPair() {
        return currencyPair;
    }

    public void setCurrencyPair(CurrencyPairBean currencyPair) {
        this.currencyPair = currencyPair;
    }

    public String getMaxWinStreak() {
        return maxWinStreak;
    }

    public void setMaxWinStreak(String maxWinStreak) {
        this.maxWinStreak = maxWinStreak;
    }

    public String getMaxLoseStreak() {
        return maxLoseStreak;
    }

    public void setMaxLoseStreak(String maxLoseStreak) {
        this.maxLoseStreak = maxLoseStreak;
    }

    public String getMaxWinEarn() {
        return maxWinEarn;
    }

    public void setMaxWinEarn(String maxWinEarn) {
        this.maxWinEarn = maxWinEarn;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAvgTradeLength() {
        return avgTradeLength;
    }

    public void setAvgTradeLength(String avgTradeLength) {
        this.avgTradeLength = avgTradeLength;
    }

    public TradeNumsBean getTradeNums() {
        return tradeNums;
    }

    public void setTradeNums(TradeNumsBean tradeNums) {
        this.tradeNums = tradeNums;
    }

    public int getTradeTotalTime() {
        return tradeTotalTime;
    }

    public void setTradeTotalTime(int tradeTotalTime) {
        this.tradeTotalTime = tradeTotalTime;
    }

    public String getTradeTotalTimeInfo() {
        return tradeTotalTimeInfo;
    }

    public void setTradeTotalTimeInfo(String tradeTotalTimeInfo) {
        this.tradeTotalTimeInfo = tradeTotalTimeInfo;
    }

    public String getLastEarn() {
        return lastEarn;
    }

    public void setLastEarn(String lastEarn) {
        this.lastEarn = lastEarn;
    }

    public String getMaxLoseEarn() {
        return maxLoseEarn;
    }

    public void setMaxLoseEarn(String maxLoseEarn) {
        this.maxLoseEarn = maxLoseEarn;
    }

    public String getCurrencyPairNum() {
        return currencyPairNum;
    }

    public void setCurrencyPairNum(String currencyPairNum) {
        this.currencyPairNum = currencyPairNum;
    }

    public String getTotalPips() {
        return totalPips;
    }

    public void setTotalPips(String totalPips) {
        this.totalPips = totalPips;
    }

    @Override
    public int compareTo(TouhangStatistic o) {
        // Orders ascending by the parsed totalPips. For example "12.5" against "-3" gives a
        // positive result, so "-3" sorts first. A null totalPips throws NullPointerException and
        // non-numeric text throws NumberFormatException, on either side of the comparison. The
        // string "NaN" parses to NaN, which Float.compare places after every other value.
        return Float.compare(Float.parseFloat(this.totalPips), Float.parseFloat(o.totalPips));
    }

    /**
     * Three independent counters; nothing here checks that num equals winNum plus loseNum.
     */
    public static class TradeNumsBean {
        private int winNum;
        private int num;
        private int loseNum;

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }
    }
    /**
     * Gson fills eurUsd and usdJpy only from the two annotated keys. It skips any other pair key
     * in the JSON because no field matches it, and a missing key leaves the field at 0.
     */
    public static class CurrencyPairBean {

        @SerializedName("欧元/美元")
        private int eurUsd;
        @SerializedName("美元/日元")
        private int usdJpy;

        public int getEurUsd() {
            return eurUsd;
        }

        public void setEurUsd(int eurUsd) {
            this.eurUsd = eurUsd;
        }

        public int getUsdJpy() {
            return usdJpy;
        }

        public void setUsdJpy(int usdJpy) {
            this.usdJpy = usdJpy;
        }

    }

}

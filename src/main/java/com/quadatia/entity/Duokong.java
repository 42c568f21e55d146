/*
 * Maps a long/short sentiment response: data wraps a map from product code to a PairBean holding
 * the long and short percentages.
 */
package com.quadatia.entity;

import java.util.Map;

/**
 * 多空数据
 */
public class Duokong {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Keyed by product code.
         */
        private Map<String, PairBean> pairs;

        public Map<String, PairBean> getPairs() {
            return pairs;
        }
    }

    /**
     * 一个品种的多空数据：做多和做空的人数占比，两者相加为100
     */
    public static class PairBean {
        /**
         * Whole percentages, e.g. 62 long pairs with 38 short.
         */
        private int longPercent;
        private int shortPercent;

        public int getLongPercent() {
            return longPercent;
        }

        public int getShortPercent() {
            return shortPercent;
        }
    }
}

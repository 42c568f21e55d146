/*
 * Maps an economic calendar response: a success flag and a value wrapper whose resultList holds
 * one entry per event, with its figures, country code, timestamp and impact level. Fields are
 * private with getters only, so nothing in this class writes them.
 */
package com.quadatia.entity;

import java.util.List;

/**
 * 经济日历列表
 */
public class Cjrl {
    private boolean success;
    private ValueDTO value;

    public boolean isSuccess() {
        return success;
    }

    public ValueDTO getValue() {
        return value;
    }

    public static class ValueDTO {
        private List<ResultListDTO> resultList;

        public List<ResultListDTO> getResultList() {
            return resultList;
        }

        /**
         * One calendar event.
         */
        public static class ResultListDTO {
            private String event;
            /**
             * Figures stay strings as received, so an empty or non-numeric value reaches the
             * caller unparsed.
             */
            private String actual;
            private String previous;
            private String consensus;
            private String countryCode;
            /**
             * Date, "T", time, e.g. "2020-01-02T13:30:00".
             */
            private String datetime;
            /**
             * Importance, shown as the number of stars.
             */
            private int impactLevel;

            public String getEvent() {
                return event;
            }

            public String getActual() {
                return actual;
            }

            public String getPrevious() {
                return previous;
            }

            public String getConsensus() {
                return consensus;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public String getDatetime() {
                return datetime;
            }

            public int getImpactLevel() {
                return impactLevel;
            }
        }
    }
}

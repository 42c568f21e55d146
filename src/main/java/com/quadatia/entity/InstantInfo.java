/*
 * Wraps an instant-news response in three levels: a success flag, a ValueDTO, and inside it a list
 * of ResultListDTO items, each with a title and a publication time. Callers reach an item as
 * getValue().getResultList().get(i). Nothing here fills the fields or guards against null at any
 * level.
 */
package com.quadatia.entity;

import java.util.List;

/**
 * 即时资讯列表
 */
public class InstantInfo {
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

        public static class ResultListDTO {
            private String title;
            /**
             * Date, "T", time, e.g. "2020-01-02T13:30:00".
             */
            private String publicationDate;

            public String getTitle() {
                return title;
            }

            public String getPublicationDate() {
                return publicationDate;
            }
        }
    }
}

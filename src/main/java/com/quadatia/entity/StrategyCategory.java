/*
 * Read-only strategy category: a numeric id and its display title.
 */
package com.quadatia.entity;

/**
 * 策略分类
 */
public class StrategyCategory {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

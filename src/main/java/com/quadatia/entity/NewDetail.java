/*
 * Read-only title and description of one news detail page.
 */
package com.quadatia.entity;

/**
 * 资讯详情
 */
public class NewDetail {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

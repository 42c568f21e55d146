/*
 * Read-only video category: a string id and its display title.
 */
package com.quadatia.entity;

/**
 * 视频分类
 */
public class VideoCategory {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

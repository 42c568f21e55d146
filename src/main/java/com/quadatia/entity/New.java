/*
 * Read-only news, strategy or notice item: text fields, an image URL, tags, a headline type and a
 * created time kept as unparsed text; no field is parsed or checked here.
 */
package com.quadatia.entity;

/**
 * 资讯、策略和公告
 */
public class New {
    private String id;
    private String title;
    private String description;
    private String imgurl;
    private String tags;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String created;
    private String headlineType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTags() {
        return tags;
    }

    public String getCreated() {
        return created;
    }

    public String getHeadlineType() {
        return headlineType;
    }
}

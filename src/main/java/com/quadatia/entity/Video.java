/*
 * Read-only video entry with text, thumbnail and video URLs and a duration string; being
 * Serializable, a Video can be put into an Intent or Bundle as one extra.
 */
package com.quadatia.entity;

import java.io.Serializable;

/**
 * 视频
 */
public class Video implements Serializable {
    private String id;
    private String title;
    private String description;
    private String imgurl;
    private String videourl;
    private String duration;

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

    public String getVideourl() {
        return videourl;
    }

    public String getDuration() {
        return duration;
    }
}

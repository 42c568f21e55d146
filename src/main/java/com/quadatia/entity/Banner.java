package com.quadatia.entity;

/**
 * banner图、活动和广告
 */
public class Banner {
    private String id;
    private String name;
    private String imgurl;
    private String clickurl;
    /**
     * Not sent by the server: the repository stamps each cached banner with the category it was
     * requested for.
     */
    private String catId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getClickurl() {
        return clickurl;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }
}

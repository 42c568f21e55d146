package com.quadatia.entity;

/**
 * 图片上传结果
 */
public class UploadResult {
    /**
     * Server id of the uploaded image.
     */
    private String id;

    public String getId() {
        return id;
    }
}

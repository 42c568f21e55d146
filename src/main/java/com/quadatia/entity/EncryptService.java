/*
 * Read-only pair of an encrypted value cinfo and its key; no setters exist.
 */
package com.quadatia.entity;

/**
 * 加密信息
 */
public class EncryptService {
    private String cinfo;
    private String key;

    public String getCinfo() {
        return cinfo;
    }

    public String getKey() {
        return key;
    }
}

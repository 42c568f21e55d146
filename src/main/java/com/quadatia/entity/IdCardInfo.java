/*
 * Read-only result of ID card recognition: the holder's name and the idcard number.
 */
package com.quadatia.entity;

/**
 * 身份证识别结果
 */
public class IdCardInfo {
    private String name;
    private String idcard;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}

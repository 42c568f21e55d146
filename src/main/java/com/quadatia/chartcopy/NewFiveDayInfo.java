/*
 * Empty holder with an empty nested type; it has no fields or behaviour.
 */
package com.quadatia.chartcopy;

/**
 * 五日分时数据
 */
public class NewFiveDayInfo {

    public static class ValueBean {
    }
}

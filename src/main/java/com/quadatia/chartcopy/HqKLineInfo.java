package com.quadatia.chartcopy;

/**
 * K线数据
 */
public class HqKLineInfo {
}

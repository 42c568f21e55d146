package com.quadatia.chartcopy;

/**
 * 分时线数据
 */
public class HqFenShiXianInfo {
}

package com.quadatia.entity.event;

/**
 * 是否显示涨跌颜色的广播
 */
public class RedGreenEvent {
}

package com.quadatia.entity.event;

/**
 * 触发刷新mt4状态的事件
 */
public class Mt4Update {
}

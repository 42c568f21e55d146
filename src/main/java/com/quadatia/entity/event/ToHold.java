package com.quadatia.entity.event;

/**
 * 切换到持仓
 */
public class ToHold {
}

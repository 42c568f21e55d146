package com.quadatia.entity.event;

/**
 * 切换到挂单
 */
public class ToPending {
}

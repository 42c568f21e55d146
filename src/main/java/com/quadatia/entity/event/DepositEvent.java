package com.quadatia.entity.event;

/**
 * 刷新个人中心的是否需要补金标记
 */
public class DepositEvent {
}

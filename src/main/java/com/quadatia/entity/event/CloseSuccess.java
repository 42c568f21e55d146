package com.quadatia.entity.event;

/**
 * 平仓成功后的事件
 */
public class CloseSuccess {
}

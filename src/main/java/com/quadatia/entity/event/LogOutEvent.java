package com.quadatia.entity.event;

/**
 * 登出事件
 */
public class LogOutEvent {
}

package com.quadatia.entity;

/**
 * 系统消息
 */
public class SysMsg {
}

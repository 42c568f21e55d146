package com.quadatia.entity.event;

/**
 *
 * 刷新个人中心的识别状态
 */
public class CloseIdentifyEvent {
}

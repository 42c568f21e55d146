package com.quadatia.entity;

/**
 * 盈利数据
 */
public class ChannelData {
}

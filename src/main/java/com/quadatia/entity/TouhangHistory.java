package com.quadatia.entity;

/**
 * 头寸历史
 */
public class TouhangHistory {
}

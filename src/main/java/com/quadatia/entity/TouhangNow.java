package com.quadatia.entity;

/**
 * 头寸统计
 */
public class TouhangNow {
}

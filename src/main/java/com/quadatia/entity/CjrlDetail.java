package com.quadatia.entity;

/**
 * 经济日历详情
 */
public class CjrlDetail {
}

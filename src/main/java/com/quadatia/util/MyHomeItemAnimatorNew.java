package com.quadatia.util;

/**
 * 首页横向行情：与行情列表相同的变化闪烁
 */
public class MyHomeItemAnimatorNew extends MyItemAnimator {
}

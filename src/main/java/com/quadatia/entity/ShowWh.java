package com.quadatia.entity;

/**
 * 版本配置参数
 */
public class ShowWh {
}

package com.quadatia.entity;

/**
 * 资金流水
 */
public class FinanceInfoNew {
}

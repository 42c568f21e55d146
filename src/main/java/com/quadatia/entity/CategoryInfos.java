/*
 * Pairs one exchange code with the list of instruments traded under it.
 */
package com.quadatia.entity;

import java.util.List;

/**
 * 一个交易所下的交易品种
 */
public class CategoryInfos {
    public String excode;
    public List<CategoryInfo> tradeInfoList;
}

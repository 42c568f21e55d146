/*
 * Bank position summary: the update time, long and short counts, and the positions as
 * TouhangHistory records; the counts are stored as given, not computed from the list.
 */
package com.quadatia.entity;

import java.util.List;

/**
 * 头寸统计: the banks' open positions
 */
public class TouhangNow {
    private String updateTime;
    private int longNum;
    private int shortNum;
    private List<TouhangHistory> positions;

    public String getUpdateTime() {
        return updateTime;
    }

    public int getLongNum() {
        return longNum;
    }

    public int getShortNum() {
        return shortNum;
    }

    public List<TouhangHistory> getPositions() {
        return positions;
    }
}

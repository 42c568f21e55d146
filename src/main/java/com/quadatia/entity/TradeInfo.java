/*
 * Public fields pairing maximum, minimum and average open volumes with time strings.
 */
package com.quadatia.entity;

/**
 * 交易情况
 */
public class TradeInfo {

    public double maxOpenVolume;
    public String maxTime;
    public double minOpenVolume;
    public String minTime;
    public double avgOpenVolume;
    public String avgTime;
}

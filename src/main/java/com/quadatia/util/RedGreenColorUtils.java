/*
 * Holds the colour and drawable resource ids for rising (RED*) and falling (GREEN*) values,
 * swapped by one boolean in its own SharedPreferences file. The static block fills the fields from
 * the stored choice when the class is first used, and setIsRedGreen saves a new choice and refills
 * them at once.
 */
package com.quadatia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;

/**
 * 涨跌颜色：RED* 为涨、GREEN* 为跌所用的资源，随设置“红涨绿跌”(默认)/“绿涨红跌”互换
 */
public class RedGreenColorUtils {

    private static final String NAME = "red_green";

    private static final String KEY_RED_GREEN = "red_green";

    /**
     * Resource ids, not colour values; views that already read them keep the old ids until they
     * read again.
     */
    public static int RED;
    public static int GREEN;
    public static int RED_BG;
    public static int GREEN_BG;
    public static int RED_ARROW;
    public static int GREEN_ARROW;

    static {
        // Runs at class load, so TheApplication.instance must exist before any field is first
        // read.
        apply(getIsRedGreen());
    }

    private RedGreenColorUtils() {
    }

    private static SharedPreferences getSp() {
        return TheApplication.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    // true 红涨绿跌，false 绿涨红跌
    public static boolean getIsRedGreen() {
        return getSp().getBoolean(KEY_RED_GREEN, true);
    }

    public static void setIsRedGreen(boolean redGreen) {
        getSp().edit().putBoolean(KEY_RED_GREEN, redGreen).apply();
        apply(redGreen);
    }

    private static void apply(boolean redGreen) {
        // With redGreen false, RED holds R.color.GREEN and GREEN holds R.color.RED, so rises show
        // in green.
        RED = redGreen ? R.color.RED : R.color.GREEN;
        GREEN = redGreen ? R.color.GREEN : R.color.RED;
        RED_BG = redGreen ? R.drawable.red_bg : R.drawable.green_bg;
        GREEN_BG = redGreen ? R.drawable.green_bg : R.drawable.red_bg;
        RED_ARROW = redGreen ? R.drawable.red_arrow : R.drawable.green_arrow;
        GREEN_ARROW = redGreen ? R.drawable.green_arrow : R.drawable.red_arrow;
    }
}

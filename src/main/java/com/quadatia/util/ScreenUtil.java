/*
 * Reads screen size in pixels and density from a Context's display metrics.
 */
package com.quadatia.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    // 屏幕宽度（px）
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 屏幕高度（px）
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // dp 转 px
    public static float dp2px(Context context, float dp) {
        // For example 10dp at density 3.0 gives 30.0px; callers that cast to int drop any
        // fraction.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

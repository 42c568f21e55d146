/*
 * Records an event id, optionally with its attribute map, by writing it to the Android log at info
 * level under the tag MobclickAgent.
 */
package com.quadatia.util;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * 统计事件。替身：这里没有统计 SDK，事件只写进日志
 */
public class MobclickAgentUtil {

    private static final String TAG = "MobclickAgent";

    private MobclickAgentUtil() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        // The map prints through its toString, e.g. "click {from=home}".
        Log.i(TAG, eventId + " " + attributes);
    }
}

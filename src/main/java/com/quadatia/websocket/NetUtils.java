/*
 * Reports connectivity from ConnectivityManager's active network.
 */
package com.quadatia.websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    private NetUtils() {
    }

    // 当前是否有可用的网络连接
    public static boolean getNetWorkEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network still connecting also
        // counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}

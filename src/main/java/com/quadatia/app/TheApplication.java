package com.quadatia.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.quadatia.entity.Duokong;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.ActivityManager;
import com.quadatia.websocket.NetState;
import com.quadatia.websocket.NetUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * The application: the process-wide state that screens share, and the start of the SDKs once the
 * user has agreed to the privacy terms.
 */
public class TheApplication extends Application {

    public static TheApplication instance;

    /**
     * The signed-in user, or null when logged out.
     */
    public static UserInfo user;

    /**
     * The product code of the screen in front.
     */
    public static String code;

    /**
     * The push token of this install.
     */
    public static String FCM_TOKEN = "";

    public static final String AF_DEV_KEY = "YOUR_AF_DEV_KEY";

    /**
     * Long/short sentiment keyed by product code.
     */
    public static Map<String, Duokong.PairBean> duoKongBeanMap;

    /**
     * The server's clock, in seconds.
     */
    public static long serverTime;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Called once the privacy terms are agreed to.
     */
    public void initSDK() {
        ActivityManager.init(this);
        MT4Service.init(this);
        MT4Service.getInstance().startService();
        AccountManager.getInstance().registeDevice();
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new NetState(NetUtils.getNetWorkEnable(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}

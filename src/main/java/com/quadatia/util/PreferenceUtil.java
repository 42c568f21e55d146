/*
 * Reads and writes app settings as typed key-value pairs in one private SharedPreferences file
 * named by NAME. Every public getter and setter goes through getString/putString or
 * getBoolean/putBoolean, which fetch that file from TheApplication.instance on each call, so the
 * application instance must be set before any of them runs. Writes use apply(), so later reads in
 * this process see the new value at once while the disk write happens in the background. Two
 * string entries are comma-delimited lists that grow through addReadMsgIds and addLoginedAccount.
 */
package com.quadatia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadatia.app.TheApplication;

import java.util.UUID;

/**
 * 本地配置（SharedPreferences）
 */
public class PreferenceUtil {

    /**
     * File name shared by every key below; changing it makes all settings read as their defaults
     * again.
     */
    private static final String NAME = "config";

    /**
     * Stored key strings; renaming one leaves values already saved under the old key unread.
     */
    private static final String USER_TOKEN = "user_token";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String UUID_KEY = "uuid";
    private static final String FINGER_LOGIN = "finger_login";
    private static final String GESTURE_LOGIN = "gesture_login";
    private static final String GESTURE_PWD = "gesture_pwd";
    private static final String SHOW_GESTURE_PATH = "show_gesture_path";
    private static final String KONG_YANG = "kong_yang";
    private static final String QUICK_TRADE = "quick_trade";
    private static final String READ_MSG_IDS = "read_msg_ids";
    private static final String LOGINED_ACCOUNT = "logined_account";
    private static final String FIRST_START = "first_start";
    private static final String AGREE = "agree";
    private static final String FIRST_WECHAT = "first_wechat";
    private static final String SHOW_CURRENT_GUIDE = "show_current_guide";
    private static final String CHANNEL = "channel";

    private PreferenceUtil() {
    }

    /**
     * Fetched on every call instead of cached, so it depends on TheApplication.instance being set
     * at call time.
     */
    private static SharedPreferences getSp() {
        return TheApplication.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    private static void putString(String key, String value) {
        // apply() changes the in-memory copy at once and writes to disk asynchronously without
        // reporting failure.
        getSp().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    // 用户token，为空即未登录
    public static String getUserToken() {
        return getString(USER_TOKEN, "");
    }

    public static void setUserToken(String token) {
        putString(USER_TOKEN, token);
    }

    public static void setAuthToken(String token) {
        putString(AUTH_TOKEN, token);
    }

    // 设备token，按调用方给的值原样保存
    public static String getDeviceToken() {
        return getString(DEVICE_TOKEN, "");
    }

    public static void setDeviceToken(String token) {
        putString(DEVICE_TOKEN, token);
    }

    // 未登录时MQTT客户端id使用的UUID
    public static String getUUID() {
        // Returns "" until setUUID has run once.
        return getString(UUID_KEY, "");
    }

    /**
     * Each call stores a new random UUID over the old one, so calling it again changes the
     * identifier.
     */
    public static void setUUID() {
        putString(UUID_KEY, UUID.randomUUID().toString());
    }

    // 指纹解锁
    public static boolean isFingerLogin() {
        return getBoolean(FINGER_LOGIN, false);
    }

    public static void setFingerLogin(boolean fingerLogin) {
        putBoolean(FINGER_LOGIN, fingerLogin);
    }

    // 手势解锁
    public static boolean isGestureLogin() {
        return getBoolean(GESTURE_LOGIN, false);
    }

    public static void setGestureLogin(boolean gestureLogin) {
        putBoolean(GESTURE_LOGIN, gestureLogin);
    }

    // 手势密码，未设置时为空
    public static String getGesturePwd() {
        return getString(GESTURE_PWD, "");
    }

    public static void setGesturePwd(String pwd) {
        putString(GESTURE_PWD, pwd);
    }

    // 是否显示手势轨迹，默认显示
    public static boolean isShowGesturePath() {
        return getBoolean(SHOW_GESTURE_PATH, true);
    }

    public static void setIsShowGesturePath(boolean showPath) {
        putBoolean(SHOW_GESTURE_PATH, showPath);
    }

    // K线样式：true 空心阳线，false 实心阳线
    public static boolean isKongYang() {
        return getBoolean(KONG_YANG, true);
    }

    public static void setKongYang(boolean kongYang) {
        putBoolean(KONG_YANG, kongYang);
    }

    // 快捷交易：true 时下单不再弹确认框，默认关闭
    public static boolean isQuickTrade() {
        return getBoolean(QUICK_TRADE, false);
    }

    public static void setQuickTrade(boolean quickTrade) {
        putBoolean(QUICK_TRADE, quickTrade);
    }

    // 已读消息id，格式 ",id1,id2,"
    public static String getReadMsgIds() {
        // Defaults to a lone comma so the string always starts and ends with a separator, which
        // lets addReadMsgIds test membership with ",id," without special cases for the first or
        // last entry.
        return getString(READ_MSG_IDS, ",");
    }

    public static void addReadMsgIds(String id) {
        String ids = getReadMsgIds();
        // For ids ",12,7," adding "7" finds ",7," and writes nothing; adding "1" does not match
        // inside ",12," thanks to the surrounding commas, and stores ",12,7,1,".
        if (!ids.contains("," + id + ",")) {
            putString(READ_MSG_IDS, ids + id + ",");
        }
    }

    // 登录过的账号，格式 "account1,account2,"
    public static String getLatestLoginAccount() {
        // Returns the whole list, oldest first, not just the latest account.
        return getString(LOGINED_ACCOUNT, "");
    }

    public static void addLoginedAccount(String account) {
        // Appends without checking for duplicates, so one account logged in twice is stored twice;
        // from "" adding "a" then "b" gives "a,b,".
        putString(LOGINED_ACCOUNT, getLatestLoginAccount() + account + ",");
    }

    // 首次启动，新安装时为true
    public static boolean isFirstStart() {
        // Defaults to true, so an install with no stored value reads as a first start until
        // setIsNotFirstStart runs.
        return getBoolean(FIRST_START, true);
    }

    public static void setIsNotFirstStart() {
        putBoolean(FIRST_START, false);
    }

    // 是否已同意隐私协议
    public static boolean isAgree() {
        return getBoolean(AGREE, false);
    }

    public static void setAgree(boolean agree) {
        putBoolean(AGREE, agree);
    }

    // 专属客服弹窗是否还未弹过
    public static boolean isFirstWechat() {
        return getBoolean(FIRST_WECHAT, true);
    }

    public static void setIsNotFirstWechat() {
        putBoolean(FIRST_WECHAT, false);
    }

    // 市价交易页引导是否已显示
    public static boolean getShowCurrentGuide() {
        // Defaults to false, and setShowedCurrentGuide only ever writes true, so once shown it
        // stays shown.
        return getBoolean(SHOW_CURRENT_GUIDE, false);
    }

    public static void setShowedCurrentGuide() {
        putBoolean(SHOW_CURRENT_GUIDE, true);
    }

    // 渠道
    public static String getChannel() {
        // This class only reads the channel entry; it returns "" when none is stored.
        return getString(CHANNEL, "");
    }
}

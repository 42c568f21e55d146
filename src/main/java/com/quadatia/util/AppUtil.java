/*
 * Static helpers around the app itself: the application-wide Context, the version name, install
 * checks for two other apps, cache clearing, and intents that open the store listing or the
 * notification settings. Lookups that can fail return a plain value (empty string, false) instead
 * of throwing.
 */
package com.quadatia.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.quadatia.app.TheApplication;

import java.io.File;

/**
 * 应用信息与系统跳转
 */
public class AppUtil {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private AppUtil() {
    }

    /**
     * Returns whatever TheApplication.instance holds at the time of the call, so callers without
     * an Activity still get a Context.
     */
    public static Context getContext() {
        return TheApplication.instance;
    }

    // 版本名，如 "2.0.0"
    public static String getVersionName() {
        return getVersionName(getContext());
    }

    public static String getVersionName(Context context) {
        try {
            // An unknown package name yields an empty string rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // The lookup itself is the test: getPackageInfo throws NameNotFoundException for a
            // package that is not installed, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, QQ_PACKAGE);
    }

    public static boolean isAliPayAvailable(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    // 清除缓存：删除内部与外部缓存目录下的文件
    public static void clearCache(Context context) {
        // Only the contents go; both cache directories themselves are kept.
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // getExternalCacheDir returns null when external storage is unavailable, so this guard
        // lets clearCache run either way.
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Recursing first empties a subdirectory, because File.delete fails on a directory
            // that still has entries.
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }

    // 打开应用市场的本应用详情页，没有应用市场时用浏览器打开
    public static void gotoMarket(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // Tries a market: URI first; when no installed app handles it,
            // ActivityNotFoundException switches to the store's web page for the same package id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // 打开本应用的通知设置页
    public static void goPushSetting(Activity activity) {
        Intent intent;
        // From Android 8.0 the app's own notification settings screen exists and takes the package
        // as an extra; older versions open the app details screen addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}

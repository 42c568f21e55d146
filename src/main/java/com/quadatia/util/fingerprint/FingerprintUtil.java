/*
 * Sends the user to the system security settings screen.
 */
package com.quadatia.util.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 指纹相关的系统跳转
 */
public class FingerprintUtil {

    private FingerprintUtil() {
    }

    // 打开系统安全设置，在其中录入指纹
    public static void openFingerPrintSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // NEW_TASK lets startActivity work when the context is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

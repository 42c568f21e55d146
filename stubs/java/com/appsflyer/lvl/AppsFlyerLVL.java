/*
 * Stand-in for AppsFlyerLVL of AppsFlyer's optional licence-verification module (not served by any
 * registry here). The SDK asks it at each logged event and carries on whatever it answers; on a
 * device without the module the SDK skips the check, but the JVM host must be able to load the
 * listener type. There is no licence service here, so every check reports a failure.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence service"));
    }
}

/*
 * Stand-in for BaseFingerprint of the fingerprint library com.wei.android.lib.fingerprintidentify
 * (not served by any registry here): holds the listener told how an identification went.
 */
package com.wei.android.lib.fingerprintidentify.base;

public final class BaseFingerprint {

    private BaseFingerprint() {
    }

    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}

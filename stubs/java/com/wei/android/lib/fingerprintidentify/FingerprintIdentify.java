/*
 * Stand-in for FingerprintIdentify of the fingerprint library com.wei.android.lib.fingerprintidentify
 * (not served by any registry here). The sensor is a device, and there is none here: this reports the
 * hardware as present with a finger enrolled, and takes the scans a run or a test sets with
 * setScans(...): while an identification runs, each scan goes to its listener, one per main-looper
 * turn, as a match, or as a mismatch that uses up one of the attempts allowed.
 */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.util.ArrayDeque;
import java.util.Queue;

public class FingerprintIdentify {

    private static final Queue<Boolean> SCANS = new ArrayDeque<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scan = this::scan;
    private BaseFingerprint.IdentifyListener listener;
    private int availableTimes;

    public FingerprintIdentify(Context context) {
    }

    /** The next scans of the sensor, in order: true for a finger that matches, false for one that does not. */
    public static void setScans(boolean... matches) {
        SCANS.clear();
        for (boolean match : matches) {
            SCANS.add(match);
        }
    }

    public void init() {
    }

    public boolean isHardwareEnable() {
        return true;
    }

    public boolean isRegisteredFingerprint() {
        return true;
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        this.listener = listener;
        availableTimes = maxAvailableTimes;
        resumeIdentify();
    }

    public void resumeIdentify() {
        handler.removeCallbacks(scan);
        handler.post(scan);
    }

    public void cancelIdentify() {
        handler.removeCallbacks(scan);
        listener = null;
    }

    private void scan() {
        if (listener == null || SCANS.isEmpty()) {
            return;
        }
        BaseFingerprint.IdentifyListener current = listener;
        if (SCANS.remove()) {
            listener = null;
            current.onSucceed();
        } else if (--availableTimes > 0) {
            current.onNotMatch(availableTimes);
            handler.post(scan);
        } else {
            listener = null;
            current.onFailed(false);
        }
    }
}

/*
 * Shows a short toast with the application context from any thread.
 */
package com.quadatia.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quadatia.app.TheApplication;

/**
 * 短时 Toast，可在任意线程调用
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(String msg) {
        // On the main thread the toast is shown directly, without waiting behind queued messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(TheApplication.instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(TheApplication.instance, msg, Toast.LENGTH_SHORT).show());
        }
    }
}

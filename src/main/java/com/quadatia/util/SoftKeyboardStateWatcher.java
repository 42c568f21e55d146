/*
 * Registers itself as a global layout listener on the given view when constructed, and reports
 * each switch between keyboard open and closed to a single listener.
 */
package com.quadatia.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：窗口可见区域比根视图矮 100dp 以上即视为弹出
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final View view;
    private final int threshold;
    /**
     * Only one listener is kept, and adding another replaces it; onGlobalLayout calls it directly,
     * so it must be set before the first state change.
     */
    private SoftKeyboardStateListener listener;
    /**
     * Last reported state, starting closed, so callbacks fire only on transitions.
     */
    private boolean opened;

    public SoftKeyboardStateWatcher(View view, Context context) {
        this.view = view;
        // Threshold in pixels, computed once; at density 3 it is 300px.
        threshold = (int) ScreenUtil.dp2px(context, 100);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        // Root height minus visible height, so status and navigation bars count too; the threshold
        // keeps them from reading as a keyboard. At density 3, root 1920 with visible 1800 gives
        // 120, which stays closed.
        int keyboardHeight = view.getRootView().getHeight() - visible.height();
        boolean open = keyboardHeight > threshold;
        if (open == opened) {
            return;
        }
        opened = open;
        if (open) {
            listener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            listener.onSoftKeyboardClosed();
        }
    }
}

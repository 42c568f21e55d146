/*
 * Listens to global layouts of the activity's content child and sets its height to end at the
 * keyboard's top edge while more than a quarter of the root height is hidden, restoring
 * MATCH_PARENT otherwise.
 */
package com.quadatia.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 全屏页面里 adjustResize 不起作用：软键盘弹出时把内容视图缩到键盘上沿，收起后恢复
 */
public class SoftHideKeyBoardUtil {

    private SoftHideKeyBoardUtil() {
    }

    public static void assistActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView must have run first, since the listener is attached to the content's
        // first child.
        View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int rootHeight = child.getRootView().getHeight();
            int[] location = new int[2];
            content.getLocationOnScreen(location);
            // With root 2000px and visible bottom 1200, the hidden 800 exceeds 500, so the height
            // becomes 1200 minus the content's top on screen; a hidden 100 stays below the
            // threshold and keeps MATCH_PARENT.
            int height = rootHeight - visible.bottom > rootHeight / 4
                    ? visible.bottom - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Requests layout only on change; doing it every callback would cause another global
            // layout and loop.
            if (params.height != height) {
                params.height = height;
                child.requestLayout();
            }
        });
    }
}

/*
 * Shows a popup list of the four minute periods, where each row stands for tab index 5 plus its
 * position. A tap on a row and a direct call to performClick take the same path. Every row is
 * deselected, the chosen row is selected so its tabColors text color switches, and the optional
 * listener gets the tab index and the row label.
 */
package com.quadatia.chartcopy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The minute periods under the 分钟 tab: tab indices 5-8 of the quote detail.
 */
public class HqKlinesTimeDialog extends PopupWindow {

    /**
     * Offset between a tab index and a row: tab 7 minus 5 gives row 2, the 15分 entry of NAMES.
     */
    private static final int FIRST_TAB = 5;
    private static final String[] NAMES = {"1分", "5分", "15分", "30分"};

    private final LinearLayout content;
    private OnTimeSelectListener listener;

    public HqKlinesTimeDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 20, 0, 20);
            item.setTextColor(HqUtils.tabColors(context));
            // A fresh local on each pass, so each click lambda keeps its own index rather than the
            // loop variable.
            int tabIndex = FIRST_TAB + i;
            item.setOnClickListener(v -> performClick(tabIndex));
            content.addView(item);
        }
        setContentView(content);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set, outside-touchable and focusable let a touch outside the popup
        // dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the period of a tab index (5-8) and reports it.
     */
    public void performClick(int tabIndex) {
        reset();
        // tabIndex must be 5 to 8; with four rows, any other value finds no child here.
        content.getChildAt(tabIndex - FIRST_TAB).setSelected(true);
        if (listener != null) {
            listener.onTimeSelect(tabIndex, NAMES[tabIndex - FIRST_TAB]);
        }
    }

    public void reset() {
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setSelected(false);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(int tabIndex, String tabName);
    }
}

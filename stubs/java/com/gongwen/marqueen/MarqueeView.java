/*
 * Stand-in for MarqueeView of the scrolling notice library com.gongwen.marqueen (not served by any
 * registry here): flips through the item views its MarqueeFactory made, one at a time, and reports
 * a tap with the item shown and its position.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    private OnItemClickListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        setOnClickListener(v -> {
            if (listener != null && getChildCount() > 0) {
                listener.onItemClick(this, getCurrentView(), getDisplayedChild());
            }
        });
    }

    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        removeAllViews();
        for (View item : factory.getMarqueeViews()) {
            addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, View itemView, int position);
    }
}

package com.quadatia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadatia.app.R;

/**
 * A row of text tabs of equal width. A tap only reports the position; the screen marks the tab
 * with changeStatus once it has switched.
 */
public class TabBar extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.white);
    }

    public void setTitles(String... titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            int position = i;
            tab.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        changeStatus(0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void changeStatus(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorPrimary : R.color.f6));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

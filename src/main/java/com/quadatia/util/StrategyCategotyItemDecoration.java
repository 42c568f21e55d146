/*
 * Spaces a horizontal list's items 10dp apart, with 10dp before the first item and after the last.
 */
package com.quadatia.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 策略分类（横向）：各项之间及两端留 10dp
 */
public class StrategyCategotyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = (int) ScreenUtil.dp2px(parent.getContext(), 10);
        // Only adapter position 0 gets left space, while every item gets right space, giving one
        // gap between items and a trailing margin; a view with no adapter position gets -1 and no
        // left space.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.right = space;
    }
}

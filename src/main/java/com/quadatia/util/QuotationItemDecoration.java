/*
 * Draws a 1-pixel divider in the gray_d colour under each visible row of a RecyclerView, spanning
 * the list's width inside its left and right padding.
 */
package com.quadatia.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;

/**
 * 行情列表：每行下方 1px 分隔线
 */
public class QuotationItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves 1px below every item so the line drawn in onDraw sits in its own gap instead of
        // over the next row.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Colour is resolved from the list's context on each draw.
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.gray_d));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adds translationY so the line follows rows while item animations move them.
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
        }
    }
}

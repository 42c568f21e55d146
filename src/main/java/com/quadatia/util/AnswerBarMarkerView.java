/*
 * Chart marker popup for a highlighted bar, inflated from view_answer_bar_marker_view. It shows
 * the x-axis label at the highlight index and the entry value prefixed with "公布：".
 */
package com.quadatia.util;

import android.content.Context;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.data.Entry;

import com.quadatia.app.R;

public class AnswerBarMarkerView extends MarkerView {

    private TextView tv_x;
    private TextView tv_y;

    public AnswerBarMarkerView(Context context) {
        super(context, R.layout.view_answer_bar_marker_view);

        tv_x = findViewById(R.id.tv_x);
        tv_y = findViewById(R.id.tv_y);
    }

    @Override
    public void refreshContent(Entry e, int highlightIndex) {

        // 设置动态文字，可以在这里设置柱形图对应x轴坐标的字符
        tv_x.setText(e.getXVals().get(highlightIndex));
        // 设置动态文字，可以在这里设置柱形图对应y轴坐标的值，也就是对应的数值
        tv_y.setText("公布："+e.getVal());
    }

    /**
     * Zero offsets leave the marker where the chart library places it, unshifted.
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

}

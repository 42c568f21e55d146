/*
 * setData fills a bundle with code, name and price scale, builds the tab row if asked, and adds a
 * frame holding chartLayout with chartTop over it. It then opens tab 0. select swaps charts: it
 * destroys the old one, writes the tab's type and index into the same bundle and builds a
 * MinutesView for tab 0 or a KLineView otherwise. It then applies the stored active flag and calls
 * start before initData.
 */
package com.quadatia.chartcopy;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatia.entity.QuotationInfo;

/**
 * The small chart of the trade screens: a row of period tabs over the chart of the chosen period
 * (分时 first). Live quotes go to the chart shown.
 */
public class KlineTopTabView extends LinearLayout {

    private static final String[] NAMES = {"分时", "5分", "15分", "1小时", "日K"};
    /**
     * Minutes per bar, parallel to NAMES: "60" is one hour and "1440" one day.
     */
    private static final String[] TYPES = {"1", "5", "15", "60", "1440"};

    private final LinearLayout tabs;
    private FrameLayout chartLayout;
    private FrameLayout chartTop;
    private BaseChartView chart;
    private Bundle bundle;
    /**
     * Kept so that charts made later by select start with the last setActive value.
     */
    private boolean active = true;

    public KlineTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Created once and reused; setData empties it before adding new tabs.
        tabs = new LinearLayout(context);
    }

    /**
     * @param showTabs false shows the intraday chart alone
     */
    public void setData(Context context, String code, String name, int scale, boolean showTabs) {
        // The previous chart is destroyed before its bundle is replaced.
        if (chart != null) {
            chart.destroy();
        }
        bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("name", name);
        bundle.putInt("format", scale);
        tabs.removeAllViews();
        if (showTabs) {
            for (int i = 0; i < NAMES.length; i++) {
                TextView tab = new TextView(context);
                tab.setText(NAMES[i]);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(0, 12, 0, 12);
                tab.setTextColor(HqUtils.tabColors(context));
                int index = i;
                tab.setOnClickListener(v -> select(index));
                tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(tabs);
        }
        FrameLayout box = new FrameLayout(context);
        chartLayout = new FrameLayout(context);
        chartTop = new FrameLayout(context);
        box.addView(chartLayout);
        box.addView(chartTop, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Without tabs the row has no children, so select marks nothing and still opens the
        // intraday chart.
        select(0);
    }

    private void select(int index) {
        if (chart != null) {
            chart.destroy();
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        bundle.putString("type", TYPES[index]);
        bundle.putInt("tabIndex", index);
        // Tabs other than 0 get a candle chart that starts with MACD in the lower pane (argument
        // 0).
        chart = index == 0 ? new MinutesView(getContext(), chartTop, bundle) : new KLineView(getContext(), chartTop, bundle, 0);
        chart.setActive(active);
        chartLayout.removeAllViews();
        chartLayout.addView(chart);
        // start shows the cached series first; initData then asks the network and replaces it.
        chart.start();
        chart.initData();
    }

    public void updateLastView(QuotationInfo quotation) {
        if (chart != null) {
            chart.updateLastData(quotation);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        if (chart != null) {
            chart.setActive(active);
        }
    }
}

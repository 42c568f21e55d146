/*
 * Shows one symbol's chart full screen in landscape, with one tab per period. Selecting a tab
 * destroys the current chart view, builds a MinutesView for tab 0 or a KLineView for any other
 * tab, and passes the period to it through a private copy of the launch bundle. The chosen tab is
 * stored in HqKlineDb, so the screen reopens on it. Live quotes for the same code are merged into
 * one QuotationInfo and pushed to whichever chart is current. onRestart rebuilds the current tab's
 * chart.
 */
package com.quadatia.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 全屏K线 (bundle: name, code, format): the periods of the quote detail in landscape, opening on
 * the last tab chosen, moving with live quotes. 指标设置 opens IndexSetActivity; coming back
 * redraws with the new parameters.
 */
public class ChartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * NAMES and TYPES are parallel arrays: TYPES[i] is the period of tab i, so both must keep the
     * same length and order.
     */
    private static final String[] NAMES = {"分时", "1小时", "4小时", "日K", "周K", "1分", "5分", "15分", "30分"};
    /**
     * Tabs 0 and 5 share type "1"; select tells them apart by index, drawing tab 0 as minute
     * points. "week" is read by HqUtils.minutes as 7 × 1440 minutes.
     */
    private static final String[] TYPES = {"1", "60", "240", "1440", "week", "1", "5", "15", "30"};

    private Bundle bundle;
    private HqKlineDb hqKlineDb;
    private LinearLayout llTab;
    private FrameLayout chartLayout;
    private FrameLayout flChartTop;
    private BaseChartView chart;
    private int tabIndex;
    /**
     * Only code is set at start; each matching live quote is merged into this object, which is
     * then handed to the current chart.
     */
    private final QuotationInfo quotation = new QuotationInfo();

    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChartActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Copies the extras so that select's puts change this screen's bundle and not the
        // intent's. The activity must be started with extras, as startActivity below does.
        bundle = new Bundle(getIntent().getExtras());
        quotation.code = bundle.getString("code");
    }

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_chart);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_name)).setText(bundle.getString("name"));
        findViewById(R.id.tv_index_set).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        chartLayout = findViewById(R.id.chart_layout);
        flChartTop = findViewById(R.id.flChartTop);
        llTab = findViewById(R.id.ll_tab);
        for (int i = 0; i < NAMES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(NAMES[i]);
            tab.setPadding(0, 12, 0, 12);
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setTextColor(HqUtils.tabColors(this));
            int index = i;
            tab.setOnClickListener(v -> select(index));
            llTab.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        hqKlineDb = new HqKlineDb(this);
        // hqKlineDb must exist before select, which writes the index. A stored index above 8 falls
        // back to 8, the last tab.
        select(Math.min(hqKlineDb.getTabIndex(), NAMES.length - 1));
    }

    @Override
    public void initData() {
        MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quote -> {
                    // The stream carries quotes of every symbol; only those with this screen's
                    // code reach the chart.
                    if (quote.code.equals(quotation.code)) {
                        QuotationManager.changeQuotationByMars(quotation, quote);
                        chart.updateLastData(quotation);
                    }
                }, throwable -> {
                });
    }

    private void select(int index) {
        // Null only on the first call, from initView; otherwise the previous chart is destroyed
        // before it is replaced.
        if (chart != null) {
            chart.destroy();
        }
        tabIndex = index;
        hqKlineDb.setTabIndex(index);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            llTab.getChildAt(i).setSelected(i == index);
        }
        // For example, index 2 puts type "240", tabIndex 2 and fullScreen true before the chart is
        // built from the bundle.
        bundle.putString("type", TYPES[index]);
        bundle.putInt("tabIndex", index);
        bundle.putBoolean("fullScreen", true);
        chart = index == 0 ? new MinutesView(this, flChartTop, bundle) : new KLineView(this, flChartTop, bundle, 0);
        chart.setActive(true);
        // Clearing first keeps only the current chart in the layout.
        chartLayout.removeAllViews();
        chartLayout.addView(chart);
        chart.start();
        chart.initData();
    }

    @Override
    public void onClick(View v) {
        // Only tv_index_set and tv_close have this listener, so any other id is the close button.
        if (v.getId() == R.id.tv_index_set) {
            startActivity(IndexSetActivity.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Builds a new chart view for the same tab, so it redraws with whatever settings were
        // stored meanwhile.
        select(tabIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chart is set by the select call in initView, so it is not null here.
        chart.destroy();
    }
}

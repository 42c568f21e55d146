/*
 * Robolectric tests of the chart views: the intraday view loading a day and following a pushed
 * quote, a period tab filling the candle store, the full-screen chart restoring its saved tab, and
 * an indicator parameter from the settings screen reaching the moving-average readout. Each chart
 * writes its readout into a caller-supplied FrameLayout whose first child is a TextView, and
 * text() reads it. The series load asynchronously, so the tests poll that text with Await.until
 * before asserting.
 */
package com.quadatia.chartcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.quadatia.Await;
import com.quadatia.app.R;
import com.quadatia.entity.QuotationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Views built from this wrapper are themed with the app theme rather than the bare application
     * context.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static String text(ViewGroup chartTop) {
        return ((TextView) chartTop.getChildAt(0)).getText().toString();
    }

    /**
     * Measures and lays out at an exact 400×300 and then renders to an offscreen bitmap, so that
     * anything placed during measure or draw has real sizes.
     */
    private static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        view.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void intradayChartLoadsTheDayAndFollowsQuotes() {
        FrameLayout top = new FrameLayout(context);
        Bundle bundle = new Bundle();
        bundle.putString("code", "XAUUSD");
        bundle.putInt("format", 2);
        MinutesView chart = new MinutesView(context, top, bundle);
        chart.setActive(true);
        chart.start();
        chart.initData();
        // The price readout appears only once the day's minutes have loaded.
        Await.until(() -> text(top).contains("价格:"));
        draw(chart);
        View dot = chart.getChildAt(0);
        // The first child is the marker on the latest point, centred on the right edge of the
        // 400-wide view; a 20-wide dot, for example, is translated to 390.
        assertEquals(400 - dot.getMeasuredWidth() / 2f, dot.getTranslationX(), 0.01);

        QuotationInfo quote = new QuotationInfo();
        quote.last = "1234.5";
        // quoteTime is in epoch seconds, here 120 s after now.
        quote.quoteTime = String.valueOf(System.currentTimeMillis() / 1000 + 120);
        chart.updateLastData(quote);
        // Format 2 renders 1234.5 with two decimals as 1234.50; the readout is passed as the
        // message so a failure shows it.
        assertTrue(text(top), text(top).contains("价格:1234.50"));
    }

    @Test
    public void periodTabLoadsCandlesOfThatPeriod() {
        KlineTopTabView view = new KlineTopTabView(context, null);
        view.setData(context, "EURUSD", "欧元美元", 5, true);
        // The readout container is the second child of the view's second child, and the period
        // tabs are the children of the first child.
        ViewGroup top = (ViewGroup) ((ViewGroup) view.getChildAt(1)).getChildAt(1);
        ((ViewGroup) view.getChildAt(0)).getChildAt(3).performClick();
        // Clicking tab index 3 selects the hourly period; the MA label appears once its candles
        // are drawn.
        Await.until(() -> text(top).startsWith("MA5:"));

        // The candles were stored under "k60", more than 30 of them, one hour (3600 s) apart, with
        // high not below low.
        List<HqKLineInfo> bars = new HqKlineDb(context).getSeries("EURUSD", "k60", HqKLineInfo.class);
        assertTrue(bars.size() > 30);
        assertEquals(3600, bars.get(1).time - bars.get(0).time);
        assertTrue(bars.get(0).high >= bars.get(0).low);
    }

    @Test
    public void fullScreenChartOpensWithTheSeries() {
        // Tab 3 is saved before the activity opens, so the selected tab asserted below must come
        // from the store.
        new HqKlineDb(context).setTabIndex(3);
        Bundle bundle = new Bundle();
        bundle.putString("name", "黄金");
        bundle.putString("code", "XAUUSD");
        bundle.putInt("format", 2);
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class,
                new Intent(context, ChartActivity.class).putExtras(bundle)).setup().get();
        ViewGroup top = activity.findViewById(R.id.flChartTop);
        Await.until(() -> text(top).startsWith("MA5:"));
        assertEquals("黄金", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.chart_layout)).getChildAt(0) instanceof KLineView);
        assertTrue(((ViewGroup) activity.findViewById(R.id.ll_tab)).getChildAt(3).isSelected());
    }

    @Test
    public void indicatorParameterIsStoredAndDrawn() {
        // The first row of the indicator list holds the MA periods, and its second child is the
        // first period field; tv_right saves it and finishes the screen.
        IndexSetActivity activity = Robolectric.buildActivity(IndexSetActivity.class).setup().get();
        ViewGroup maRow = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_index)).getChildAt(0);
        ((EditText) maRow.getChildAt(1)).setText("7");
        activity.findViewById(R.id.tv_right).performClick();
        assertTrue(activity.isFinishing());

        // Ten hourly bars with flat prices 1 to 10 are stored under "k60", the key that type "60"
        // reads, so the view draws from the store.
        List<HqKLineInfo> bars = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HqKLineInfo bar = new HqKLineInfo();
            bar.time = i * 3600L;
            bar.open = bar.high = bar.low = bar.close = i + 1;
            bars.add(bar);
        }
        new HqKlineDb(context).saveSeries("USDJPY", "k60", bars);
        Bundle bundle = new Bundle();
        bundle.putString("code", "USDJPY");
        bundle.putString("type", "60");
        bundle.putInt("format", 3);
        FrameLayout top = new FrameLayout(context);
        new KLineView(context, top, bundle, 0).start();
        // Format 3 gives three decimals: MA7 is the mean of closes 4 to 10, which is 7.000, and
        // MA10 is the mean of 1 to 10, which is 5.500. MA20 has too few bars, so it shows "--".
        assertTrue(text(top), text(top).startsWith("MA7:7.000  MA10:5.500  MA20:--"));
    }
}

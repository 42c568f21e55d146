/*
 * Keeps the bar list and recomputes both indicator tables from it on every change. Changes come
 * from cached bars in start, network bars in initData (saved back), live quotes in updateLastData
 * and pane taps in onTap. compute rereads the parameters from the database each time, so saved
 * settings apply at the next change. onDraw lays out the two panes and shows the newest bars that
 * fit at a 7dp step. It also records mainRect and from, which onTap and indexAt read afterwards.
 */
package com.quadatia.chartcopy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.quadatia.entity.QuotationInfo;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜡烛图: the candles of the period with MA or BOLL over them and MACD, KDJ or RSI in the pane
 * below, with the parameters set in IndexSetActivity. A tap on either pane switches its indicator.
 * Rising candles are hollow when the 空心阳线 setting is on.
 */
public class KLineView extends BaseChartView {

    private List<HqKLineInfo> bars = new ArrayList<>();
    /**
     * Position in INDEXES of the upper indicator: 0 MA, 1 BOLL.
     */
    private int mainIndex;
    /**
     * Position in INDEXES of the lower indicator, kept within 2-4: 2 MACD, 3 KDJ, 4 RSI.
     */
    private int subIndex;
    /**
     * One array per drawn line, parallel to the bars; mainNames and subNames hold one label per
     * array in the same order.
     */
    private double[][] main;
    private double[][] sub;
    private String[] mainNames;
    private String[] subNames;
    /**
     * First bar drawn, set by onDraw; it stays 0 until the first draw.
     */
    private int from;
    private final RectF mainRect = new RectF();
    private final RectF subRect = new RectF();

    /**
     * @param subIndex the indicator below the candles: 0 MACD, 1 KDJ, 2 RSI
     */
    public KLineView(Context context, FrameLayout chartTop, Bundle bundle, int subIndex) {
        super(context, chartTop, bundle);
        // Maps 0-2 onto positions 2-4; for example, 1 gives 3 (KDJ) and 4 wraps to 3.
        this.subIndex = 2 + subIndex % 3;
    }

    private String series() {
        // Cache key per period, for example "k5" for five-minute bars.
        return "k" + type;
    }

    @Override
    public void start() {
        setBars(db.getSeries(code, series(), HqKLineInfo.class));
    }

    @Override
    public void initData() {
        disposables.add(viewModel.getKline(code, type).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                setBars(result.getValue());
                db.saveSeries(code, series(), bars);
            } else {
                ToastUtil.show(result.getMessage());
            }
        }));
    }

    private void setBars(List<HqKLineInfo> list) {
        bars = list;
        compute();
        refresh();
    }

    /**
     * A quote inside the last bar's period moves its close (and high or low), a later one opens a
     * new bar.
     */
    @Override
    public void updateLastData(QuotationInfo quotation) {
        // Inactive charts ignore quotes, and there is nothing to extend before a series has
        // loaded.
        if (!active || bars.isEmpty()) {
            return;
        }
        double price;
        long slot;
        try {
            price = Double.parseDouble(quotation.last);
            // Floors the quote time to the start of its period: with type "5" the period is 300,
            // so a quoteTime of 1000 gives slot 900. A non-numeric price, time or type lands in
            // the catch and the quote is dropped.
            long period = HqUtils.minutes(type) * 60L;
            slot = Long.parseLong(quotation.quoteTime) / period * period;
        } catch (RuntimeException e) {
            return;
        }
        HqKLineInfo last = bars.get(bars.size() - 1);
        // Only a later slot opens a bar; a slot equal to or before the last bar's time updates the
        // last bar.
        if (slot > last.time) {
            HqKLineInfo bar = new HqKLineInfo();
            bar.time = slot;
            bar.open = bar.high = bar.low = bar.close = price;
            bars.add(bar);
        } else {
            last.close = price;
            last.high = Math.max(last.high, price);
            last.low = Math.min(last.low, price);
        }
        compute();
        refresh();
    }

    private void compute() {
        int n = bars.size();
        double[] h = new double[n], l = new double[n], c = new double[n];
        for (int i = 0; i < n; i++) {
            h[i] = bars.get(i).high;
            l[i] = bars.get(i).low;
            c[i] = bars.get(i).close;
        }
        // MA draws one line per parameter; BOLL uses only the first two, the period and the band
        // width.
        int[] p = db.getParams(mainIndex);
        if (mainIndex == 0) {
            main = new double[p.length][];
            mainNames = new String[p.length];
            for (int i = 0; i < p.length; i++) {
                main[i] = HqUtils.ma(c, p[i]);
                mainNames[i] = "MA" + p[i];
            }
        } else {
            main = HqUtils.boll(c, p[0], p[1]);
            mainNames = new String[]{"MID", "UPPER", "LOWER"};
        }
        // MACD and KDJ read three parameters; RSI draws one line per parameter.
        p = db.getParams(subIndex);
        if (subIndex == 2) {
            sub = HqUtils.macd(c, p[0], p[1], p[2]);
            subNames = new String[]{"DIF", "DEA", "MACD"};
        } else if (subIndex == 3) {
            sub = HqUtils.kdj(h, l, c, p[0], p[1], p[2]);
            subNames = new String[]{"K", "D", "J"};
        } else {
            sub = new double[p.length][];
            subNames = new String[p.length];
            for (int i = 0; i < p.length; i++) {
                sub[i] = HqUtils.rsi(c, p[i]);
                subNames[i] = "RSI" + p[i];
            }
        }
    }

    @Override
    protected void onTap(float x, float y) {
        // mainRect comes from the last onDraw. Taps above its bottom edge toggle MA and BOLL;
        // other taps cycle MACD, KDJ, RSI and back.
        if (y < mainRect.bottom) {
            mainIndex = 1 - mainIndex;
        } else {
            subIndex = subIndex == 4 ? 2 : subIndex + 1;
        }
        compute();
    }

    private float step() {
        return 7 * dp;
    }

    @Override
    protected int indexAt(float x) {
        // Finds the column under x, counted from the first drawn bar and clamped to the drawn
        // bars. With a 21px step and from at 100, x = 50 gives 102; an empty list gives -1.
        return bars.isEmpty() ? -1 : Math.max(from, Math.min(bars.size() - 1, from + (int) (x / step())));
    }

    private String legend(String[] names, double[][] lines, int i, int digits) {
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < names.length; k++) {
            s.append(k == 0 ? "" : "  ").append(names[k]).append(':').append(HqUtils.format(digits, lines[k][i]));
        }
        return s.toString();
    }

    @Override
    protected String describe(int index) {
        if (bars.isEmpty()) {
            return "";
        }
        // With no touch (negative index), only the main legend of the newest bar is shown; larger
        // indices are clamped to the last bar.
        int i = index < 0 ? bars.size() - 1 : Math.min(index, bars.size() - 1);
        if (index < 0) {
            return legend(mainNames, main, i, scale);
        }
        HqKLineInfo b = bars.get(i);
        return time(b.time, "yyyy-MM-dd HH:mm") + "  开:" + HqUtils.format(scale, b.open) + "  高:" + HqUtils.format(scale, b.high)
                + "  低:" + HqUtils.format(scale, b.low) + "  收:" + HqUtils.format(scale, b.close) + "\n" + legend(mainNames, main, i, scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = bars.size();
        if (n == 0) {
            return;
        }
        float step = step(), timeHeight = 14 * dp;
        // The main pane runs from 28dp down to 72% of the height left above the 14dp time strip;
        // the lower pane starts 12dp below that strip.
        mainRect.set(0, 28 * dp, getWidth(), (getHeight() - timeHeight) * 0.72f);
        subRect.set(0, mainRect.bottom + timeHeight + 12 * dp, getWidth(), getHeight() - 2 * dp);
        // Counts the bars that fit at one per step, at least one: a 1080px width at 21px gives 51,
        // so with 200 bars from is 149.
        from = Math.max(0, n - Math.max(1, (int) (getWidth() / step)));
        // Seeded with the lows and highs of the drawn bars, then widened by the main indicator
        // lines so none is clipped.
        double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int i = from; i < n; i++) {
            range[0] = Math.min(range[0], bars.get(i).low);
            range[1] = Math.max(range[1], bars.get(i).high);
        }
        range(range, main, from, n);
        grid(canvas, mainRect, range, true);
        int up = ContextCompat.getColor(getContext(), RedGreenColorUtils.RED);
        int down = ContextCompat.getColor(getContext(), RedGreenColorUtils.GREEN);
        boolean hollow = PreferenceUtil.isKongYang();
        paint.setStrokeWidth(1);
        for (int i = from; i < n; i++) {
            HqKLineInfo b = bars.get(i);
            float x = (i - from + 0.5f) * step;
            boolean rise = b.close >= b.open;
            paint.setColor(rise ? up : down);
            // The body spans open to close and is kept at least 1px tall, so a bar whose open
            // equals its close still shows.
            float top = y(Math.max(b.open, b.close), mainRect, range), bottom = Math.max(top + 1, y(Math.min(b.open, b.close), mainRect, range));
            // Wicks are drawn in two pieces, above and below the body, so a hollow body stays
            // empty inside.
            canvas.drawLine(x, y(b.high, mainRect, range), x, top, paint);
            canvas.drawLine(x, bottom, x, y(b.low, mainRect, range), paint);
            paint.setStyle(rise && hollow ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawRect(x - step * 0.35f, top, x + step * 0.35f, bottom, paint);
        }
        for (int k = 0; k < main.length; k++) {
            // The half-step offset puts each line point at its candle's centre.
            polyline(canvas, main[k], from, n, step / 2, step, mainRect, range, LINE_COLORS[k % 3]);
        }
        String pattern = HqUtils.minutes(type) >= 1440 ? "yyyy-MM-dd" : "MM-dd HH:mm";
        text(canvas, time(bars.get(from).time, pattern), 2 * dp, mainRect.bottom + timeHeight - 3 * dp);
        String end = time(bars.get(n - 1).time, pattern);
        text(canvas, end, getWidth() - paint.measureText(end) - 2 * dp, mainRect.bottom + timeHeight - 3 * dp);

        boolean macd = subIndex == 2;
        // The MACD range starts at {0, 0} so the zero line is always inside the pane; the other
        // indicators start empty and take only the line values.
        double[] subRange = range(macd ? new double[]{0, 0} : new double[]{Double.MAX_VALUE, -Double.MAX_VALUE}, sub, from, n);
        grid(canvas, subRect, subRange, false);
        if (macd) {
            float zero = y(0, subRect, subRange);
            paint.setStyle(Paint.Style.FILL);
            for (int i = from; i < n; i++) {
                float x = (i - from + 0.5f) * step;
                paint.setColor(sub[2][i] >= 0 ? up : down);
                // Histogram bars run from the zero line to the MACD value and are colored by its
                // sign.
                canvas.drawRect(x - step * 0.3f, Math.min(zero, y(sub[2][i], subRect, subRange)), x + step * 0.3f, Math.max(zero, y(sub[2][i], subRect, subRange)), paint);
            }
        }
        // For MACD only DIF and DEA are drawn as lines; the third array is the histogram above.
        for (int k = 0; k < (macd ? 2 : sub.length); k++) {
            polyline(canvas, sub[k], from, n, step / 2, step, subRect, subRange, LINE_COLORS[k % 3]);
        }
        // A touch outside the drawn bars falls back to the newest bar, which then gets no
        // crosshair unless it was the one touched.
        int at = touchIndex >= from && touchIndex < n ? touchIndex : n - 1;
        // MACD values use the price scale; KDJ and RSI use two decimals.
        text(canvas, legend(subNames, sub, at, macd ? scale : 2), 2 * dp, subRect.top - 3 * dp);
        if (at == touchIndex) {
            crosshair(canvas, (at - from + 0.5f) * step, y(bars.get(at).close, mainRect, range));
        }
    }
}

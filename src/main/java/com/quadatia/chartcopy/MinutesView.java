/*
 * Holds minute points of price and running average. start shows the cached "fs" series, initData
 * replaces it from the network and saves it back, and updateLastData edits or appends the last
 * point from live quotes. Every change ends in refresh. onDraw spreads the points evenly across
 * the full width, fills a faint area under the price, and draws the price and average lines with
 * the first and last times. It also moves the pulsing dot to the last price and draws a crosshair
 * at the touched point.
 */
package com.quadatia.chartcopy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.quadatia.app.R;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import charting.view.ShinePointView;

/**
 * 分时图: the minute prices of the last day and their running average, a pulsing dot at the
 * latest price.
 */
public class MinutesView extends BaseChartView {

    private static final String SERIES = "fs";

    private List<HqFenShiXianInfo> points = new ArrayList<>();
    private final ShinePointView shine;
    private final RectF rect = new RectF();
    private final Path fill = new Path();

    public MinutesView(Context context, FrameLayout chartTop, Bundle bundle) {
        super(context, chartTop, bundle);
        // The dot is a child view, placed by translation in onDraw rather than drawn on the
        // canvas.
        shine = new ShinePointView(context, ContextCompat.getColor(context, R.color.minuteLineColor));
        addView(shine, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void start() {
        setPoints(db.getSeries(code, SERIES, HqFenShiXianInfo.class));
    }

    @Override
    public void initData() {
        disposables.add(viewModel.getTline(code).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                setPoints(result.getValue());
                db.saveSeries(code, SERIES, points);
            } else {
                ToastUtil.show(result.getMessage());
            }
        }));
    }

    private void setPoints(List<HqFenShiXianInfo> list) {
        points = list;
        refresh();
    }

    /**
     * A quote in the last point's minute changes its price, a later one adds a point; the
     * average follows.
     */
    @Override
    public void updateLastData(QuotationInfo quotation) {
        // Quotes are ignored while the chart is inactive and until a series has loaded.
        if (!active || points.isEmpty()) {
            return;
        }
        double price;
        long minute;
        try {
            price = Double.parseDouble(quotation.last);
            // Floors the quote time to its minute, so 1000 becomes 960. A non-numeric price or
            // time lands in the catch and the quote is dropped.
            minute = Long.parseLong(quotation.quoteTime) / 60 * 60;
        } catch (RuntimeException e) {
            return;
        }
        HqFenShiXianInfo last = points.get(points.size() - 1);
        int n = points.size();
        // Only a later minute adds a point; the same or an earlier minute rewrites the last one.
        if (minute > last.time) {
            HqFenShiXianInfo p = new HqFenShiXianInfo();
            p.time = minute;
            p.price = price;
            // Extends the mean of n prices by one more: an average of 10 over 3 points plus a
            // price of 14 gives 11.
            p.average = (last.average * n + price) / (n + 1);
            points.add(p);
        } else {
            // Swaps the old last price for the new one inside the mean: an average of 11 over 4
            // points, with the last price moving from 14 to 18, gives 12.
            last.average += (price - last.price) / n;
            last.price = price;
        }
        refresh();
    }

    @Override
    protected int indexAt(float x) {
        int n = points.size();
        // Picks the nearest point to x, clamped to 0..n-1; an empty series gives -1.
        return n == 0 ? -1 : Math.max(0, Math.min(n - 1, Math.round(x / step())));
    }

    private float step() {
        // Spacing that puts the first point at x 0 and the last at the right edge; a single point
        // gets the whole width as its step and sits at 0.
        return getWidth() / (float) Math.max(1, points.size() - 1);
    }

    @Override
    protected String describe(int index) {
        if (points.isEmpty()) {
            return "";
        }
        HqFenShiXianInfo p = points.get(index < 0 ? points.size() - 1 : Math.min(index, points.size() - 1));
        return time(p.time, "HH:mm") + "  价格:" + HqUtils.format(scale, p.price) + "  均价:" + HqUtils.format(scale, p.average);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = points.size();
        if (n == 0) {
            return;
        }
        double[] price = new double[n], average = new double[n];
        for (int i = 0; i < n; i++) {
            price[i] = points.get(i).price;
            average[i] = points.get(i).average;
        }
        rect.set(0, 16 * dp, getWidth(), getHeight() - 14 * dp);
        // Seeded with the first price and widened by both series so neither line is clipped.
        double[] range = range(new double[]{price[0], price[0]}, new double[][]{price, average}, 0, n);
        grid(canvas, rect, range, true);
        float step = step();
        int color = ContextCompat.getColor(getContext(), R.color.minuteLineColor);
        fill.reset();
        // Builds a closed path from the bottom-left corner up along the prices and down at the
        // last point, which encloses the area under the line.
        fill.moveTo(0, rect.bottom);
        for (int i = 0; i < n; i++) {
            fill.lineTo(i * step, y(price[i], rect, range));
        }
        fill.lineTo((n - 1) * step, rect.bottom);
        fill.close();
        paint.setStyle(Paint.Style.FILL);
        // Keeps the color's RGB and clears every alpha bit except 0x20, so an opaque line color
        // becomes a faint fill.
        paint.setColor(color & 0x20FFFFFF);
        canvas.drawPath(fill, paint);
        polyline(canvas, price, 0, n, 0, step, rect, range, color);
        polyline(canvas, average, 0, n, 0, step, rect, range, LINE_COLORS[0]);
        text(canvas, time(points.get(0).time, "HH:mm"), 2 * dp, getHeight() - 2 * dp);
        String end = time(points.get(n - 1).time, "HH:mm");
        text(canvas, end, getWidth() - paint.measureText(end) - 2 * dp, getHeight() - 2 * dp);
        // Centres the dot on the last point.
        shine.setTranslationX((n - 1) * step - shine.getMeasuredWidth() / 2f);
        shine.setTranslationY(y(price[n - 1], rect, range) - shine.getMeasuredHeight() / 2f);
        if (touchIndex >= 0 && touchIndex < n) {
            crosshair(canvas, touchIndex * step, y(price[touchIndex], rect, range));
        }
    }
}

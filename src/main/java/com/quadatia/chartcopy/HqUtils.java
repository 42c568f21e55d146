package com.quadatia.chartcopy;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.quadatia.app.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * Chart helpers: price format, period length and the indicator maths. Values not yet defined
 * (too few bars) are NaN.
 */
public class HqUtils {

    /**
     * 价格小数位数 (left axis), set by the quote detail for the symbol shown
     */
    public static int leftScale = 2;

    /**
     * Indicators: 0-1 drawn over the candles, 2-4 in the pane below.
     */
    public static final String[] INDEXES = {"MA", "BOLL", "MACD", "KDJ", "RSI"};
    public static final int[][] DEFAULT_PARAMS = {{5, 10, 20}, {20, 2}, {12, 26, 9}, {9, 3, 3}, {6, 12, 24}};

    public static String format(int scale, double v) {
        return Double.isNaN(v) ? "--" : BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Minutes per bar of a period type: "week" or a number of minutes.
     */
    public static int minutes(String type) {
        return "week".equals(type) ? 7 * 1440 : Integer.parseInt(type);
    }

    public static ColorStateList tabColors(Context context) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.f9)});
    }

    private static double[] nan(int n) {
        double[] out = new double[n];
        Arrays.fill(out, Double.NaN);
        return out;
    }

    /**
     * Simple moving average of n values.
     */
    public static double[] ma(double[] c, int n) {
        double[] out = nan(c.length);
        double sum = 0;
        for (int i = 0; i < c.length; i++) {
            sum += c[i];
            if (i >= n) {
                sum -= c[i - n];
            }
            if (i >= n - 1) {
                out[i] = sum / n;
            }
        }
        return out;
    }

    /**
     * Exponential moving average, weight 2/(n+1), starting at the first value.
     */
    public static double[] ema(double[] c, int n) {
        double[] out = new double[c.length];
        for (int i = 0; i < c.length; i++) {
            out[i] = i == 0 ? c[0] : (2 * c[i] + (n - 1) * out[i - 1]) / (n + 1);
        }
        return out;
    }

    /**
     * DIF = EMA(short) - EMA(long), DEA = EMA(DIF, m), MACD = 2 (DIF - DEA).
     */
    public static double[][] macd(double[] c, int s, int l, int m) {
        double[] es = ema(c, s), el = ema(c, l), dif = new double[c.length], bar = new double[c.length];
        for (int i = 0; i < c.length; i++) {
            dif[i] = es[i] - el[i];
        }
        double[] dea = ema(dif, m);
        for (int i = 0; i < c.length; i++) {
            bar[i] = 2 * (dif[i] - dea[i]);
        }
        return new double[][]{dif, dea, bar};
    }

    /**
     * RSV = (close - lowest low) / (highest high - lowest low) over n bars (50 when flat);
     * K = ((m1-1) K + RSV) / m1, D = ((m2-1) D + K) / m2, both from 50; J = 3K - 2D.
     */
    public static double[][] kdj(double[] h, double[] l, double[] c, int n, int m1, int m2) {
        double[] k = new double[c.length], d = new double[c.length], j = new double[c.length];
        double pk = 50, pd = 50;
        for (int i = 0; i < c.length; i++) {
            double hh = h[i], ll = l[i];
            for (int x = Math.max(0, i - n + 1); x < i; x++) {
                hh = Math.max(hh, h[x]);
                ll = Math.min(ll, l[x]);
            }
            double rsv = hh == ll ? 50 : (c[i] - ll) / (hh - ll) * 100;
            pk = k[i] = ((m1 - 1) * pk + rsv) / m1;
            pd = d[i] = ((m2 - 1) * pd + pk) / m2;
            j[i] = 3 * pk - 2 * pd;
        }
        return new double[][]{k, d, j};
    }

    /**
     * Middle = MA(n), upper and lower = middle ± k standard deviations of the same n closes.
     */
    public static double[][] boll(double[] c, int n, int k) {
        double[] mid = ma(c, n), up = nan(c.length), low = nan(c.length);
        for (int i = n - 1; i < c.length; i++) {
            double var = 0;
            for (int x = i - n + 1; x <= i; x++) {
                var += (c[x] - mid[i]) * (c[x] - mid[i]);
            }
            double sd = Math.sqrt(var / n);
            up[i] = mid[i] + k * sd;
            low[i] = mid[i] - k * sd;
        }
        return new double[][]{mid, up, low};
    }

    /**
     * RSI = smoothed rises / smoothed absolute changes × 100, each smoothed as ((n-1) x + v) / n.
     */
    public static double[] rsi(double[] c, int n) {
        double[] out = nan(c.length);
        double up = 0, all = 0;
        for (int i = 1; i < c.length; i++) {
            double d = c[i] - c[i - 1];
            up = ((n - 1) * up + Math.max(d, 0)) / n;
            all = ((n - 1) * all + Math.abs(d)) / n;
            out[i] = all == 0 ? 50 : up / all * 100;
        }
        return out;
    }
}

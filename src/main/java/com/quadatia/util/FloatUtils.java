/*
 * Formats numbers to a fixed count of decimals with half-up rounding, with or without thousands
 * grouping. Every public overload turns its input into a BigDecimal through its decimal text
 * before one of two private formatters rounds and prints it.
 */
package com.quadatia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化，四舍五入
 */
public class FloatUtils {

    // 默认保留的小数位数
    private static final int DEF_SCALE = 2;

    private FloatUtils() {
    }

    private static String format(int scale, BigDecimal bigDecimal) {
        // toPlainString avoids exponent notation; with scale 2, -1.005 becomes "-1.01", since
        // HALF_UP rounds away from zero.
        return bigDecimal.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static String formatWithComma(BigDecimal bigDecimal) {
        // Locale.US fixes ',' for grouping and '.' for decimals whatever the device language, e.g.
        // 1234567.005 prints "1,234,567.01" and 0.5 prints "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(bigDecimal);
    }

    /**
     * 保留两位小数，如 1.5 -> "1.50"
     */
    public static String format(double d) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 stays 2.675 and rounds to
        // "2.68" instead of its binary value just below; NaN throws NumberFormatException.
        return format(DEF_SCALE, BigDecimal.valueOf(d));
    }

    /**
     * 保留 scale 位小数，如价格按品种小数位显示
     */
    public static String format(int scale, double d) {
        return format(scale, BigDecimal.valueOf(d));
    }

    public static String format(int scale, float f) {
        // Float.toString keeps 0.1f as 0.1 rather than 0.100000001490116...
        return format(scale, new BigDecimal(Float.toString(f)));
    }

    /**
     * 千分位并保留两位小数，如 1234.5 -> "1,234.50"
     */
    public static String formatWithComma(double d) {
        return formatWithComma(BigDecimal.valueOf(d));
    }

    public static String formatWithComma(float f) {
        return formatWithComma(new BigDecimal(Float.toString(f)));
    }

    public static String formatWithComma(String number) {
        // Text that is not a number throws NumberFormatException.
        return formatWithComma(new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number));
    }
}

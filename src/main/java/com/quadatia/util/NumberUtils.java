/*
 * Formats a float with any DecimalFormat pattern, half-up rounding and US symbols, going through
 * the float's decimal text.
 */
package com.quadatia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 按格式串格式化数字，四舍五入
 */
public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 如 format("0.00", 2.5f) -> "2.50"
     */
    public static String format(String pattern, float value) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // NaN and infinity are formatted directly, because new BigDecimal throws
        // NumberFormatException on their text.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return decimalFormat.format(value);
        }
        // e.g. 2.675f becomes "2.675" and rounds to "2.68" with pattern "0.00".
        return decimalFormat.format(new BigDecimal(Float.toString(value)));
    }
}

/*
 * Checks number formatting and date arithmetic helpers against fixed inputs.
 */
package com.quadatia.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class FormatTest {

    @Test
    public void pricesAndMoney() {
        assertEquals("1.10", FloatUtils.format(1.1));
        assertEquals("1.01", FloatUtils.format(2, 1.005f));
        assertEquals("1.23457", FloatUtils.format(5, 1.234567));
        assertEquals("1,234,567.50", FloatUtils.formatWithComma(1234567.5));
        assertEquals("-1,000.00", FloatUtils.formatWithComma("-1000"));
        // An empty string formats as zero with two decimals.
        assertEquals("0.00", FloatUtils.formatWithComma(""));
        assertEquals("12.35%", NumberUtils.format("0.00%", 0.12345f));
    }

    @Test
    public void datesShiftAcrossDaysAndRoundTrip() {
        // Adding hours and days rolls over midnight, over the year end, and backwards over the end
        // of February in a non-leap year.
        assertEquals("2026-12-18 00:00:00", DateUtil.addHour("2026-12-17 16:00:00", 8));
        assertEquals("2027-01-01", DateUtil.addDay("2026-12-31", 1));
        assertEquals("2026-02-28", DateUtil.addDay("2026-03-01", -1));

        TimeZone zone = TimeZone.getDefault();
        try {
            // In Asia/Taipei, eight hours ahead of UTC, 08:00 on the epoch day is stamp 0, and a
            // stamp of 60 seconds reads 08:01:00. The default zone is JVM-wide, so it is restored
            // in finally.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"));
            assertEquals(0L, DateUtil.dateToStamp2("1970-01-01 08:00:00"));
            assertEquals("2026-12-17 21:30:05", DateUtil.format2yyMMddHHmmss(DateUtil.dateToStamp2("2026-12-17 21:30:05")));
            assertEquals("1970-01-01 08:01:00", DateUtil.getTimeByTimestamp2("60"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

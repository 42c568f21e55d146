/*
 * Converts between date-time strings and second-based timestamps and shifts dates by days or
 * hours. Shifting runs in UTC through add, while getCurrentDate, dateToStamp2 and
 * format2yyMMddHHmmss use the device's default time zone.
 */
package com.quadatia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期处理，时间戳单位为秒
 */
public class DateUtil {

    private static final String PATTERN_DATE = "yyyy-MM-dd";

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    // 加减只做日历运算，用固定的UTC解析和格式化，不受夏令时影响
    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Parses, moves the field, formats back in the same pattern, e.g. addDay("2020-12-31", 1)
     * gives "2021-01-01"; text that does not parse yields an empty string.
     */
    private static String add(String date, String pattern, int field, int amount) {
        SimpleDateFormat format = utcFormat(pattern);
        try {
            // The calendar shares the format's UTC zone, so adding an hour across a
            // daylight-saving change still moves the text by exactly one hour.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
            calendar.setTime(format.parse(date));
            calendar.add(field, amount);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(PATTERN_DATE, Locale.US).format(new Date());
    }

    /**
     * yyyy-MM-dd 加减天数，返回 yyyy-MM-dd
     */
    public static String addDay(String date, int day) {
        return add(date, PATTERN_DATE, Calendar.DAY_OF_MONTH, day);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 加减小时，返回 yyyy-MM-dd HH:mm:ss
     */
    public static String addHour(String date, int hour) {
        return add(date, PATTERN_DATE_TIME, Calendar.HOUR_OF_DAY, hour);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转时间戳（秒）
     */
    public static long dateToStamp2(String date) {
        try {
            // Parsed in the default time zone; milliseconds are divided by 1000, and text that
            // does not parse returns 0.
            return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.US).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 时间戳（秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String format2yyMMddHHmmss(long time) {
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.US).format(new Date(time * 1000));
    }

    /**
     * 时间戳（秒）字符串转 yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeByTimestamp2(String time) {
        // Long.parseLong throws NumberFormatException for text that is not a whole number.
        return format2yyMMddHHmmss(Long.parseLong(time));
    }
}

/*
 * Format checks on user input with precompiled regexes; each check returns false for null or empty
 * input before matching.
 */
package com.quadatia.util;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtils {

    // 台湾手机号：09 开头 10 位，或省略 0 的 9 开头 9 位
    private static final Pattern MOBILE = Pattern.compile("^0?9\\d{8}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    // MT4 密码：6-16 位，必须同时包含字母和数字
    private static final Pattern MT4_PWD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobile(String mobile) {
        // matches() tests the whole string, so "0912345678" and "912345678" pass and "09123456789"
        // fails.
        return !isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return !isEmpty(email) && EMAIL.matcher(email).matches();
    }

    public static boolean isMT4Pwd(String pwd) {
        return !isEmpty(pwd) && MT4_PWD.matcher(pwd).matches();
    }
}

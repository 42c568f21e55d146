/*
 * String-in, string-out decimal arithmetic on BigDecimal with HALF_UP rounding. Any operand that
 * StringUtils.isEmpty reports as empty is read as 0.00. Each result is rounded to a scale chosen
 * by the overload: 2 by default, an int scale when it is above 0, or a String scale parsed with
 * Integer.parseInt when it is non-empty and at least 1, with 2 otherwise. A non-numeric number or
 * scale string throws NumberFormatException.
 */
package com.quadatia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {

    public static String format(String number) {
        // The string is read exactly, so format("1.005") gives "1.01", and an empty input gives
        // "0.00".
        return new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number)
                .setScale(2, RoundingMode.HALF_UP).toString();
    }

    public static String formatWithUnit(String number){
        return "$"+format(number);
    }

    public static String formatWithUnit(String scale, String number){
        return "$"+format(scale,number);
    }

    public static String format(int scale,String number){
        // A scale of 0 or below falls back to 2, so format(0,"3.7") gives "3.70".
        return new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number)
                .setScale(scale<=0?2:scale, RoundingMode.HALF_UP).toString();
    }

    public static String format(String scale,String number){
        // The scale string is parsed twice: "4" gives 4 places, while "0" or an empty string gives
        // 2.
        return new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number)
                .setScale(StringUtils.isEmpty(scale)||Integer.parseInt(scale)<1?2:Integer.parseInt(scale), RoundingMode.HALF_UP).toString();
    }

    public static String formatDivHundred(String number){
        // Divides by 100, so "12345" becomes "123.45". The scale is passed to divide, so no
        // separate rounding step is needed.
        return new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number)
                .divide(new BigDecimal("100"),2, RoundingMode.HALF_UP).toString();
    }

    public static String formatDivHundred(String scale,String number){
        return new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number)
                .divide(new BigDecimal("100"),StringUtils.isEmpty(scale)||Integer.parseInt(scale)<1?2:Integer.parseInt(scale), RoundingMode.HALF_UP).toString();
    }

    public static String formatDivHundred(int scale,String number){
        return new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number)
                .divide(new BigDecimal("100"),scale<=0?2:scale, RoundingMode.HALF_UP).toString();
    }

    public static String add(String number1,String number2){
        // The sum is rounded once, after adding the unrounded operands, so add("0.005","0.005")
        // gives "0.01".
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .add(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(2, RoundingMode.HALF_UP).toString();
    }

    public static String add(int scale, String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .add(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(scale<=0?2:scale, RoundingMode.HALF_UP).toString();
    }

    public static String add(String scale, String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .add(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(StringUtils.isEmpty(scale)||Integer.parseInt(scale)<1?2:Integer.parseInt(scale), RoundingMode.HALF_UP).toString();
    }

    public static String sub(String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .subtract(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(2,RoundingMode.HALF_UP).toString();
    }

    public static String sub(int scale, String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .subtract(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(scale<=0?2:scale, RoundingMode.HALF_UP).toString();
    }

    public static String sub(String scale, String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .subtract(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(StringUtils.isEmpty(scale)||Integer.parseInt(scale)<1?2:Integer.parseInt(scale), RoundingMode.HALF_UP).toString();
    }

    /**
     * Same result as sub(String,String,String), but returned as a double: "1.10" minus "0.05"
     * gives 1.05.
     */
    public static double subForDouble(String scale, String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .subtract(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(StringUtils.isEmpty(scale)||Integer.parseInt(scale)<1?2:Integer.parseInt(scale), RoundingMode.HALF_UP).doubleValue();
    }

    public static String mul(String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .multiply(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(2, RoundingMode.HALF_UP).toString();
    }

    public static String mul(int scale,String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .multiply(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(scale<=0?2:scale, RoundingMode.HALF_UP).toString();
    }

    public static String mul(String scale,String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .multiply(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2))
                .setScale(StringUtils.isEmpty(scale)||Integer.parseInt(scale)<1?2:Integer.parseInt(scale), RoundingMode.HALF_UP).toString();
    }

    public static String div(String number1,String number2){
        // A divisor that is empty or compares equal to zero is replaced with 1.00, so div("7","0")
        // returns "7.00" instead of throwing ArithmeticException.
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .divide(new BigDecimal((StringUtils.isEmpty(number2)||DecimalUtils.compare(number2,"0.00")==0) ? "1.00" : number2),2, RoundingMode.HALF_UP).toString();
    }

    public static String div(int scale,String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .divide(new BigDecimal((StringUtils.isEmpty(number2)||DecimalUtils.compare(number2,"0.00")==0) ? "1.00" : number2),scale<=0?2:scale, RoundingMode.HALF_UP).toString();
    }

    public static String div(String scale,String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
                .divide(new BigDecimal((StringUtils.isEmpty(number2)||DecimalUtils.compare(number2,"0.00")==0) ? "1.00" : number2),StringUtils.isEmpty(scale)||Integer.parseInt(scale)<1?2:Integer.parseInt(scale), RoundingMode.HALF_UP).toString();
    }

    /**
     * compareTo ignores scale, so compare("1.0","1.00") returns 0. Otherwise the result is -1 or
     * 1.
     */
    public static int compare(String number1,String number2){
        return new BigDecimal(StringUtils.isEmpty(number1) ? "0.00" : number1)
               .compareTo(new BigDecimal(StringUtils.isEmpty(number2) ? "0.00" : number2));
    }

    public static String formatWithComma(String number){
        // Always gives two decimals with thousands grouping, for example "1234567.891" becomes
        // "1,234,567.89". DecimalFormat rounds HALF_EVEN by default and takes its separators from
        // the default locale.
        return new DecimalFormat("###,###,###,##0.00").format(new BigDecimal(StringUtils.isEmpty(number) ? "0.00" : number));
    }

    /**
     * Cuts the last two characters off the formatted text: with scale "2", "12.345" is formatted
     * to "12.35" and this returns "12.".
     */
    public static String getInteger(String scale,String number){
        String text = DecimalUtils.format(scale,number);
        return DecimalUtils.format(scale,text).substring(0,text.length()-2);
    }

    /**
     * Returns the last two characters of the formatted text: with scale "2", "12.345" returns
     * "35".
     */
    public static String getDecimals(String scale,String number){
        String text = DecimalUtils.format(scale,number);
        return DecimalUtils.format(scale,text).substring(text.length()-2);
    }
}

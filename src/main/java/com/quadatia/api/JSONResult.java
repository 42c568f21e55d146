/*
 * Builds the JSON strings that JSApi sends back to the page. The success flag is set to 1 or 0,
 * with an optional message or value. Gson leaves out null fields by default but always writes the
 * int errCode. For example, success() gives {"success":1,"errCode":0} and fail("x") gives
 * {"success":0,"message":"x","errCode":0}.
 */
package com.quadatia.api;

import com.google.gson.Gson;

public class JSONResult {
    private int success;
    private String message;
    private int errCode;
    private Object value;

    public static String success() {
        JSONResult result = new JSONResult();
        result.success = 1;
        return new Gson().toJson(result);
    }

    /**
     * A String argument binds to this overload at compile time, so the text goes into message and
     * not value.
     */
    public static String success(String message) {
        JSONResult result = new JSONResult();
        result.success = 1;
        result.message = message;
        return new Gson().toJson(result);
    }

    /**
     * Any argument that is not statically a String lands here and is written as nested JSON under
     * value.
     */
    public static String success(Object value) {
        JSONResult result = new JSONResult();
        result.success = 1;
        result.value = value;
        return new Gson().toJson(result);
    }

    public static String fail() {
        JSONResult result = new JSONResult();
        result.success = 0;
        return new Gson().toJson(result);
    }

    public static String fail(String message) {
        JSONResult result = new JSONResult();
        result.success = 0;
        result.message = message;
        return new Gson().toJson(result);
    }
}

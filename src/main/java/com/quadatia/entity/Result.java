package com.quadatia.entity;

/**
 * 接口返回的数据
 * <p>
 * success tells whether the request worked; errCode and message describe a failure, and value
 * carries the payload of a successful one.
 */
public class Result<T> {
    private boolean success;
    private int errCode;
    private String message;
    private T value;

    /**
     * A success with no value, for steps that only report that they finished.
     */
    public static <T> Result<T> success() {
        Result<T> result = new Result<>();
        result.success = true;
        return result;
    }

    public static <T> Result<T> success(T value) {
        Result<T> result = new Result<>();
        result.success = true;
        result.value = value;
        return result;
    }

    /**
     * A failure built locally from an error; message is the throwable's own message, errCode
     * stays 0 and value stays null.
     */
    public static <T> Result<T> fail(Throwable e) {
        Result<T> result = new Result<>();
        result.success = false;
        result.message = e.getMessage();
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    public T getValue() {
        return value;
    }
}

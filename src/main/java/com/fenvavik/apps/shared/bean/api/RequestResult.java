package com.fenvavik.apps.shared.bean.api;

/**
 * The envelope of every shop-server reply: {"code":0,"message":"","data":...}; code 0 means success.
 */
public class RequestResult<T> {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFail() {
        return !isSuccess();
    }
}

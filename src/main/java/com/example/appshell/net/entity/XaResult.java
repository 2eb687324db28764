package com.example.appshell.net.entity;

/**
 * The server's reply envelope: {"code": 1 on success, "message": text, "data": the payload}.
 */
public class XaResult<T> {
    private int code;
    private String message;
    private T data;

    public XaResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

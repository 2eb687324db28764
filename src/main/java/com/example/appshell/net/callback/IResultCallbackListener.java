package com.example.appshell.net.callback;

import com.example.appshell.net.entity.XaResult;

import okhttp3.Request;

/** Receives a request's outcome on the main thread, by the request code it was sent with. */
public interface IResultCallbackListener {
    void onResponse(int requestCode, String response);

    /** result is null when no reply came (then e says why). */
    void onError(int requestCode, XaResult<String> result, Request request, Exception e);
}

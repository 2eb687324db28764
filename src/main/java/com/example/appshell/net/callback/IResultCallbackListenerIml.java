/*
 * Gives both listener methods empty bodies, so a caller can override only the one it needs.
 */
package com.example.appshell.net.callback;

import com.example.appshell.net.entity.XaResult;

import okhttp3.Request;

public class IResultCallbackListenerIml implements IResultCallbackListener {
    @Override
    public void onResponse(int requestCode, String response) {
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
    }
}

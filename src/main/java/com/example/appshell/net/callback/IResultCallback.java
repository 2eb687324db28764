/*
 * Turns an OkHttp call's outcome into listener calls on the main thread. onResponse parses the
 * body into an XaResult, reduces its data to a string and posts to the main thread. There, code 1
 * goes to the listener's onResponse. Any other reply, like a transport failure from onFailure,
 * goes through error, which hides the loading view, toasts when the error type is EXCEPTION and
 * calls onError. The listener must be set before the call ends, since both paths call it.
 */
package com.example.appshell.net.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the reply envelope (XaResult) and hands its data, as JSON text, to the listener on the
 * main thread. Closes the activity's loading dialog first; opens it when asked to.
 */
public class IResultCallback<T> implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final boolean mShowLoading;
    private final ResultCallback.ErrorType mErrorType;
    private int mRequestCode;
    private IResultCallbackListener mListener;

    public IResultCallback(Activity activity, ResultCallback.APIType apiType) {
        this(activity, false, apiType, ResultCallback.ErrorType.EXCEPTION);
    }

    public IResultCallback(Activity activity, ResultCallback.APIType apiType, ResultCallback.ErrorType errorType) {
        this(activity, false, apiType, errorType);
    }

    public IResultCallback(Activity activity, boolean showLoading, ResultCallback.APIType apiType,
                           ResultCallback.ErrorType errorType) {
        mActivity = activity;
        mShowLoading = showLoading;
        mErrorType = errorType;
    }

    /**
     * The request code is passed back unchanged in each listener call, so one listener can tell
     * its requests apart.
     */
    public IResultCallback<T> setResultCallbackListener(int requestCode, IResultCallbackListener listener) {
        mRequestCode = requestCode;
        mListener = listener;
        return this;
    }

    /** Called by OkHttpRequest as the request leaves. */
    public void onStart() {
        if (mShowLoading && mActivity instanceof BaseActivity) ((BaseActivity) mActivity).showLoading();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> error(null, call.request(), e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        XaResult<JsonElement> raw = JsonUtils.toObject(body, new TypeToken<XaResult<JsonElement>>() {
        }.getType());
        JsonElement data = raw == null ? null : raw.getData();
        // A JSON null or missing data gives null. A primitive gives its plain text, so "abc"
        // becomes abc and 5 becomes 5. An object or array gives its JSON text, such as {"id":2}.
        String text = data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        XaResult<String> result = raw == null ? null : new XaResult<>(raw.getCode(), raw.getMessage(), text);
        MAIN.post(() -> {
            // Only code 1 counts as success. A reply with another code reaches error with a null
            // exception, so the listener still gets the server's code and message. When JsonUtils
            // gave no result, error gets a null result and an IOException naming the status, such
            // as HTTP 500.
            if (result != null && result.getCode() == 1) {
                done();
                mListener.onResponse(mRequestCode, text);
            } else {
                error(result, call.request(), result == null ? new IOException("HTTP " + response.code()) : null);
            }
        });
    }

    private void error(XaResult<String> result, Request request, Exception e) {
        done();
        if (mErrorType == ResultCallback.ErrorType.EXCEPTION) {
            Toast.makeText(mActivity, result != null && result.getMessage() != null ? result.getMessage() : "网络连接失败",
                    Toast.LENGTH_SHORT).show();
        }
        mListener.onError(mRequestCode, result, request, e);
    }

    private void done() {
        if (mActivity instanceof BaseActivity) ((BaseActivity) mActivity).hideLoading();
    }
}

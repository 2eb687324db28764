/*
 * Builds and sends one POST request. The Builder collects a URL, string params and files.
 * postValiForm then sends a url-encoded form, or upload sends multipart form data. Either way the
 * private constructor calls the callback's onStart and enqueues the call on the one static client,
 * so sending starts as soon as the OkHttpRequest is made.
 */
package com.example.appshell.net.request;

import com.example.appshell.net.callback.IResultCallback;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** One request sent on the shared client; the callback gets its reply. */
public class OkHttpRequest {
    /**
     * One client serves every request and shares its connection pool; its interceptor can send all
     * of them to the server named by the appshell.server system property.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new ServerRedirectInterceptor()).build();

    private OkHttpRequest(Request request, IResultCallback<?> callback) {
        // onStart runs on the caller's thread before enqueueing, so the loading view shows before
        // any reply can come back.
        callback.onStart();
        CLIENT.newCall(request).enqueue(callback);
    }

    public static class Builder {
        private String mUrl;
        private Map<String, String> mParams;
        private Map<String, File> mFiles;

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder files(Map<String, File> files) {
            mFiles = files;
            return this;
        }

        /** Posts the params as a form. */
        public OkHttpRequest postValiForm(IResultCallback callback) {
            FormBody.Builder form = new FormBody.Builder();
            if (mParams != null) {
                // With no params map, an empty form is still posted.
                for (Map.Entry<String, String> e : mParams.entrySet()) form.add(e.getKey(), e.getValue());
            }
            return new OkHttpRequest(new Request.Builder().url(mUrl).post(form.build()).build(), callback);
        }

        /** Posts the params and files as multipart form data. */
        public OkHttpRequest upload(IResultCallback callback) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (mParams != null) {
                for (Map.Entry<String, String> e : mParams.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
            }
            if (mFiles != null) {
                for (Map.Entry<String, File> e : mFiles.entrySet()) {
                    // Each file part uses the map key as its field name and the file's own name as
                    // its filename, and is sent as application/octet-stream whatever its type.
                    body.addFormDataPart(e.getKey(), e.getValue().getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
                }
            }
            return new OkHttpRequest(new Request.Builder().url(mUrl).post(body.build()).build(), callback);
        }
    }
}

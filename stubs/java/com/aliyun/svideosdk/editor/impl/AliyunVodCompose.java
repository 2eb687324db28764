/*
 * This stub always posts the file as one multipart form part named "file" to the address as a
 * plain URL; init must run before any upload, since only it builds the client. A missing file,
 * unparseable address or no callback returns -1 without calling back, and the state stays at the
 * last upload kind rather than going back to STATE_IDLE.
 */
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;

import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.example.appshell.net.request.ServerRedirectInterceptor;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Stand-in for the Aliyun short-video SDK's AliyunVodCompose (not served): posts the file at the
 * path to the upload address with OkHttp (through ServerRedirectInterceptor, so the server
 * stand-in receives it) and reports progress, success or failure on OkHttp's thread. The upload
 * auth is not checked here.
 */
public class AliyunVodCompose implements AliyunIVodCompose {
    private OkHttpClient client;
    private AliyunIVodUploadCallBack callBack;
    private volatile AliyunComposeState state = AliyunComposeState.STATE_IDLE;
    private Call call;

    public void init(Context context) {
        client = new OkHttpClient.Builder().addInterceptor(new ServerRedirectInterceptor()).build();
    }

    @Override
    public int uploadImageWithVod(String path, String address, String auth, AliyunIVodUploadCallBack callBack) {
        return upload(AliyunComposeState.STATE_IMAGE_UPLOADING, path, address, callBack);
    }

    @Override
    public int uploadVideoWithVod(String path, String address, String auth, AliyunIVodUploadCallBack callBack) {
        return upload(AliyunComposeState.STATE_VIDEO_UPLOADING, path, address, callBack);
    }

    @Override
    public AliyunComposeState getState() {
        return state;
    }

    public void cancelUpload() {
        if (call != null) call.cancel();
    }

    public void release() {
        cancelUpload();
        callBack = null;
    }

    private int upload(AliyunComposeState uploading, String path, String address, AliyunIVodUploadCallBack newCallBack) {
        if (newCallBack != null) callBack = newCallBack;
        final AliyunIVodUploadCallBack cb = callBack;
        final File file = new File(path == null ? "" : path);
        HttpUrl url = address == null ? null : HttpUrl.parse(address);
        if (!file.isFile() || url == null || cb == null) return -1;
        state = uploading;
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    long sent = 0, n;
                    while ((n = source.read(sink.buffer(), 8192)) != -1) {
                        sink.emit();
                        cb.onUploadProgress(sent += n, file.length());
                    }
                }
            }
        };
        call = client.newCall(new Request.Builder().url(url).post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), body).build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) cb.onUploadFailed("-1", e.toString());
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String answer = response.body().string();
                if (response.isSuccessful()) cb.onUploadSucceed();
                else cb.onUploadFailed(String.valueOf(response.code()), answer);
            }
        });
        return 0;
    }
}

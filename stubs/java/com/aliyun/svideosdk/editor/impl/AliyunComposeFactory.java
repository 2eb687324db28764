package com.aliyun.svideosdk.editor.impl;

/** Stand-in for the Aliyun short-video SDK's AliyunComposeFactory (not served). */
public class AliyunComposeFactory {
    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}

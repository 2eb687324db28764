package com.aliyun.svideosdk.editor;

/**
 * Stand-in for the Aliyun short-video SDK's AliyunIVodCompose (not served): the upload members the
 * app calls. impl.AliyunVodCompose does the work.
 */
public interface AliyunIVodCompose {
    /** Sends the file at path to address; negative when there is no such file or no address. */
    int uploadImageWithVod(String path, String address, String auth, AliyunIVodUploadCallBack callBack);

    /** As uploadImageWithVod; a null callBack keeps the one given before. */
    int uploadVideoWithVod(String path, String address, String auth, AliyunIVodUploadCallBack callBack);

    /** Which upload ran last; it stays so while its callback runs. */
    AliyunComposeState getState();

    enum AliyunComposeState { STATE_IDLE, STATE_IMAGE_UPLOADING, STATE_VIDEO_UPLOADING }

    interface AliyunIVodUploadCallBack {
        void onUploadSucceed();

        void onUploadTokenExpired();

        void onUploadFailed(String code, String message);

        void onUploadProgress(long uploadedSize, long totalSize);

        void onUploadRetry(String code, String message);

        void onUploadRetryResume();
    }
}

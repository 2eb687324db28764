/*
 * Wraps Aliyun VOD uploads in RxJava Singles that emit a `Media` describing the uploaded file.
 * Nothing is sent until the Single is subscribed, and each subscription starts a new upload.
 * `uploadImage` creates, initializes and releases its own compose object. `uploadVideoWithCover`
 * uses a composer supplied by the caller: it uploads the cover first and starts the video upload
 * from that upload's success callback. One callback handles both stages, and the composer's state
 * tells them apart.
 */
package com.example.appshell.topics.tool;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.aliyun.svideosdk.editor.impl.AliyunComposeFactory;
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;
import com.example.appshell.entity.Media;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.UploadVideoAuth;
import com.example.topoicpublish.LocalImage;
import com.example.topoicpublish.LocalVideo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class AliyunUploader {
    private static final String TAG = "AliyunUploader";

    /**
     * Only static methods are offered, so the class cannot be instantiated.
     */
    private AliyunUploader() {
    }

    /**
     * `pair.first` is the local file and `pair.second` holds the upload address and credentials.
     * On success the emitted `Media` takes its id and URLs from the auth object and its aspect
     * ratio from the local image.
     */
    public static Single<Media> uploadImage(Context context, Pair<LocalImage, UploadImageAuth> pair) {
        return Single.create(new SingleOnSubscribe<Media>() {
            @Override
            public void subscribe(SingleEmitter<Media> emitter) throws Exception {
                LocalImage localImage = pair.first;
                UploadImageAuth imageAuth = pair.second;

                // This compose object belongs to this subscription alone. It is released on
                // success, on token expiry, on failure and when the call is rejected at once.
                final AliyunVodCompose aliyunVodCompose = AliyunComposeFactory.createAliyunVodCompose();
                aliyunVodCompose.init(context);
                Log.d(TAG, "onUploadSucceed() request: " + imageAuth.getImageId() + "~~~~~~~" + imageAuth.getImageURL());
                // The call returns at once. A negative value means the request was refused before
                // any upload began; every other outcome arrives through the callbacks below.
                int result = aliyunVodCompose.uploadImageWithVod(
                        localImage.getPath(),
                        imageAuth.getUploadAddress(),
                        imageAuth.getUploadAuth(),
                        new AliyunIVodCompose.AliyunIVodUploadCallBack() {
                            @Override
                            public void onUploadSucceed() {
                                // An image acts as its own cover, so the same image URL fills both
                                // the media URL and the cover.
                                Media media = new Media();
                                media.setMEDIAID(imageAuth.getImageId());
                                media.setMEDIA_URL(imageAuth.getImageURL());
                                media.setMEDIA_COVER(imageAuth.getImageURL());
                                media.setWHRATE(localImage.getAspectRatio());
                                emitter.onSuccess(media);
                                aliyunVodCompose.release();
                                Log.d(TAG, "onUploadSucceed() called: " + imageAuth.getImageId()
                                        + "~~~~~~~" + imageAuth.getImageURL());
                            }

                            @Override
                            public void onUploadTokenExpired() {
                                // An expired token ends the Single with an error and no refresh is
                                // tried. `cancelUpload` runs before `release` so any transfer in
                                // flight is stopped first.
                                emitter.onError(new RuntimeException("onUploadTokenExpired"));
                                aliyunVodCompose.cancelUpload();
                                aliyunVodCompose.release();
                                Log.d(TAG, "onUploadTokenExpired() called: " + localImage.getPath());
                            }

                            @Override
                            public void onUploadFailed(String code, String message) {
                                // The error text is the SDK code and message joined by two spaces.
                                emitter.onError(new RuntimeException(code + "  " + message));
                                aliyunVodCompose.cancelUpload();
                                aliyunVodCompose.release();
                                Log.d(TAG, "onUploadFailed() called with: code = [" + code + "], message = [" + message + "] " + localImage.getPath());
                            }

                            @Override
                            public void onUploadProgress(long uploadedSize, long totalSize) {
                                // A Single carries one result only, so progress and retry events
                                // are just logged.
                                Log.d(TAG, "onUploadProgress() called with: uploadedSize = [" + uploadedSize + "], totalSize = [" + totalSize + "] " + localImage.getPath());
                            }

                            @Override
                            public void onUploadRetry(String code, String message) {
                                Log.d(TAG, "onUploadRetry() called with: code = [" + code + "], message = [" + message + "] " + localImage.getPath());
                            }

                            @Override
                            public void onUploadRetryResume() {
                                Log.d(TAG, "onUploadRetryResume() called: " + localImage.getPath());
                            }
                        });
                // A refused request produces no callback, so the error is emitted and the compose
                // object released here.
                if (result < 0) {
                    emitter.onError(new IllegalArgumentException("上传参数错误"));
                    aliyunVodCompose.release();
                }
            }
        });
    }

    /**
     * The composer is used as given: this method neither initializes nor releases it, so setup and
     * cleanup rest with the caller. The emitted `Media` holds the video id, the cover URL and the
     * video's aspect ratio; no media URL is set.
     */
    public static Single<Media> uploadVideoWithCover(
            AliyunIVodCompose composer,
            Pair<LocalVideo, UploadVideoAuth> videoPair,
            Pair<LocalImage, UploadImageAuth> coverPair) {
        return Single.create(emitter -> {
            LocalImage cover = coverPair.first;
            UploadImageAuth coverAuth = coverPair.second;

            LocalVideo video = videoPair.first;
            UploadVideoAuth videoAuth = videoPair.second;

            // The cover goes first, and its callback drives both stages.
            int result = composer.uploadImageWithVod(cover.getPath(),
                    coverAuth.getUploadAddress(),
                    coverAuth.getUploadAuth(),
                    new AliyunIVodCompose.AliyunIVodUploadCallBack() {
                        @Override
                        public void onUploadSucceed() {
                            // The cover is uploaded first; once it is done the video upload starts
                            if (composer.getState() == AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING) {
                                // The video upload is passed a null callback, so the `else` branch
                                // of the outer callback is the only place the video result is
                                // emitted.
                                int videoResult = composer.uploadVideoWithVod(
                                        video.getPath(),
                                        videoAuth.getUploadAddress(),
                                        videoAuth.getUploadAuth(),
                                        null);
                                // When the video request is refused, the cover has already been
                                // uploaded.
                                if (videoResult < 0) {
                                    emitter.onError(new IllegalArgumentException("上传参数错误"));
                                }
                                Log.d(TAG, "onUploadSucceed() called: " + cover.getPath());
                            } else {
                                // Any success reported while the composer is not in the
                                // image-uploading state is treated as the end of the video upload.
                                final Media media = new Media();
                                media.setMEDIAID(videoAuth.getVideoId());
                                media.setMEDIA_COVER(coverAuth.getImageURL());
                                media.setWHRATE(video.getAspectRatio());
                                emitter.onSuccess(media);
                                Log.d(TAG, "onUploadSucceed() called: " + video.getPath());
                            }
                        }

                        @Override
                        public void onUploadTokenExpired() {
                            // The composer is neither cancelled nor released here; ending or
                            // reusing it is left to the caller.
                            emitter.onError(new RuntimeException("onUploadTokenExpired"));
                            Log.d(TAG, "onUploadTokenExpired() called");
                        }

                        @Override
                        public void onUploadFailed(String code, String message) {
                            emitter.onError(new RuntimeException(code + "  " + message));
                            Log.d(TAG, "onUploadFailed() called with: code = [" + code + "], message = [" + message + "]");
                        }

                        @Override
                        public void onUploadProgress(long uploadedSize, long totalSize) {
                            Log.d(TAG, "onUploadProgress() called with: uploadedSize = [" + uploadedSize + "], totalSize = [" + totalSize + "]");
                        }

                        @Override
                        public void onUploadRetry(String code, String message) {
                            Log.d(TAG, "onUploadRetry() called with: code = [" + code + "], message = [" + message + "]");
                        }

                        @Override
                        public void onUploadRetryResume() {
                            Log.d(TAG, "onUploadRetryResume() called");
                        }
                    });
            // This error covers a refused cover request. In that case the video stage is never
            // reached.
            if (result < 0) {
                emitter.onError(new IllegalArgumentException("上传参数错误"));
            }
        });
    }
}

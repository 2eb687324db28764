package com.example.appshell.topics.data;

/** The VOD service's ticket for uploading one video: the video's id, where and with what auth to send it. */
public class UploadVideoAuth {
    private String videoId;
    private String uploadAddress;
    private String uploadAuth;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }
}

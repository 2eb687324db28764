package com.example.appshell.topics.data;

/** The VOD service's ticket for uploading one image: the image's id and URL, where and with what auth to send it. */
public class UploadImageAuth {
    private String imageId;
    private String imageURL;
    private String uploadAddress;
    private String uploadAuth;

    public String getImageId() {
        return imageId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }
}

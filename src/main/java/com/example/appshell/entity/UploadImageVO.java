/*
 * Holds the single result string of an image upload, read through its getter.
 */
package com.example.appshell.entity;

/*
 * 上传图片的结果：服务器上的相对路径
 */
public class UploadImageVO {
    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }
}

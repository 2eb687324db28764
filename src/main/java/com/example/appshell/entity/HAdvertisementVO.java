/*
 * Carries a home-page video advert's title, video address and thumbnail path, and can travel in an
 * Intent or Bundle as a Parcelable.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 首页视频广告
 */
public class HAdvertisementVO implements Parcelable {
    private String title;
    private String video_url;
    // 视频缩略图
    private String imgPath;

    /**
     * Reads the three strings in the order writeToParcel writes them; a field added or moved in
     * one method but not the other shifts every later value.
     */
    protected HAdvertisementVO(Parcel in) {
        title = in.readString();
        video_url = in.readString();
        imgPath = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(video_url);
        dest.writeString(imgPath);
    }

    /**
     * Parcel readers find this static field by the name CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Creator<HAdvertisementVO> CREATOR = new Creator<HAdvertisementVO>() {
        @Override
        public HAdvertisementVO createFromParcel(Parcel in) {
            return new HAdvertisementVO(in);
        }

        @Override
        public HAdvertisementVO[] newArray(int size) {
            return new HAdvertisementVO[size];
        }
    };
}

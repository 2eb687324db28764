/*
 * Parcels one info row as two strings, title then content; the parcel constructor must read them
 * in the order writeToParcel writes them, or the values swap.
 */
package com.example.appshell.storerelated.activity;

import android.os.Parcel;
import android.os.Parcelable;

/** One info row of a QR code: title and content. */
public class GetQRcodeDetailsVo implements Parcelable {
    public String title;
    public String content;

    public GetQRcodeDetailsVo() {
    }

    protected GetQRcodeDetailsVo(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so the flags are 0.
        return 0;
    }

    /**
     * Used by GetQRcodeDetailsResultVo to rebuild its info list from a parcel.
     */
    public static final Creator<GetQRcodeDetailsVo> CREATOR = new Creator<GetQRcodeDetailsVo>() {
        @Override
        public GetQRcodeDetailsVo createFromParcel(Parcel in) {
            return new GetQRcodeDetailsVo(in);
        }

        @Override
        public GetQRcodeDetailsVo[] newArray(int size) {
            return new GetQRcodeDetailsVo[size];
        }
    };
}

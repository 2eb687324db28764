/*
 * Carries a QR code's details between screens as a Parcelable: the parcel constructor reads type
 * and then the info rows in the order writeToParcel writes them, and CREATOR rebuilds instances
 * from that stream.
 */
package com.example.appshell.storerelated.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A QR code's details: its type (e.g. "积分抵现") and its info rows. */
public class GetQRcodeDetailsResultVo implements Parcelable {
    public String type;
    public List<GetQRcodeDetailsVo> info;

    public GetQRcodeDetailsResultVo() {
    }

    protected GetQRcodeDetailsResultVo(Parcel in) {
        type = in.readString();
        // Rows are rebuilt through GetQRcodeDetailsVo.CREATOR, so each row must be a
        // GetQRcodeDetailsVo; a null list is written and read back as null.
        info = in.createTypedArrayList(GetQRcodeDetailsVo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeTypedList(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetQRcodeDetailsResultVo> CREATOR = new Creator<GetQRcodeDetailsResultVo>() {
        @Override
        public GetQRcodeDetailsResultVo createFromParcel(Parcel in) {
            return new GetQRcodeDetailsResultVo(in);
        }

        @Override
        public GetQRcodeDetailsResultVo[] newArray(int size) {
            return new GetQRcodeDetailsResultVo[size];
        }
    };
}

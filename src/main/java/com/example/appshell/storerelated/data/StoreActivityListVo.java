/*
 * Holds one store event as the list shows it and passes it between screens as a Parcelable. The
 * parcel constructor reads the four strings and the two lists in exactly the order writeToParcel
 * writes them, so a new field must be added at the same place in both.
 */
package com.example.appshell.storerelated.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A store event. Kotlin reads PKID both as the field (PKID) and through the getter (pkid); the two
 * lists likewise (activityfloorlist, activityrecommendproductlist: product codes).
 */
public class StoreActivityListVo implements Parcelable {
    public String PKID;
    public String TITLE;
    public String BDATE;
    public String EDATE;
    public List<ImgTextVo> ACTIVITYFLOORLIST;
    public List<String> ACTIVITYRECOMMENDPRODUCTLIST;

    public StoreActivityListVo() {
    }

    public String getPKID() {
        return PKID;
    }

    public List<ImgTextVo> getACTIVITYFLOORLIST() {
        return ACTIVITYFLOORLIST;
    }

    public List<String> getACTIVITYRECOMMENDPRODUCTLIST() {
        return ACTIVITYRECOMMENDPRODUCTLIST;
    }

    /**
     * readArrayList returns a raw list, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    protected StoreActivityListVo(Parcel in) {
        PKID = in.readString();
        TITLE = in.readString();
        BDATE = in.readString();
        EDATE = in.readString();
        // The floor list goes through the generic writeList, which stores each entry as a
        // Serializable ImgTextVo; the ImgTextVo class loader lets readArrayList find that class
        // again.
        ACTIVITYFLOORLIST = in.readArrayList(ImgTextVo.class.getClassLoader());
        // Product codes travel as a plain string list.
        ACTIVITYRECOMMENDPRODUCTLIST = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKID);
        dest.writeString(TITLE);
        dest.writeString(BDATE);
        dest.writeString(EDATE);
        dest.writeList(ACTIVITYFLOORLIST);
        dest.writeStringList(ACTIVITYRECOMMENDPRODUCTLIST);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreActivityListVo> CREATOR = new Creator<StoreActivityListVo>() {
        @Override
        public StoreActivityListVo createFromParcel(Parcel in) {
            return new StoreActivityListVo(in);
        }

        @Override
        public StoreActivityListVo[] newArray(int size) {
            return new StoreActivityListVo[size];
        }
    };
}

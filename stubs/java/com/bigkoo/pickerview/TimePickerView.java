package com.bigkoo.pickerview;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView 3's TimePickerView (not served): its listener only. */
public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}

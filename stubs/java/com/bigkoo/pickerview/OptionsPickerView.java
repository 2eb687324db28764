package com.bigkoo.pickerview;

import android.view.View;

/** Stand-in for Android-PickerView 3's OptionsPickerView (not served): its listener only. */
public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}

package com.zhy.autolayout.config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

/** Stand-in for AutoLayout's AutoLayoutConifg (not served): records the device size it would use. */
public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }

    public void init(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        Log.i("AutoLayout", "device size " + m.widthPixels + "x" + m.heightPixels);
    }
}

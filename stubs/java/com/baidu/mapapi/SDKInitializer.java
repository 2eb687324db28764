package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

/** Stand-in for Baidu map SDK's SDKInitializer (not served): records the call. */
public class SDKInitializer {
    public static void initialize(Context context) {
        Log.i("SDKInitializer", "initialize");
    }
}

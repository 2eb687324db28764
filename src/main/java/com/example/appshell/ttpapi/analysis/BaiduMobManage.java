package com.example.appshell.ttpapi.analysis;

import android.util.Log;

/** Baidu mobile analytics (service not rebuilt): records the call. */
public class BaiduMobManage {
    private static final BaiduMobManage INSTANCE = new BaiduMobManage();

    public static BaiduMobManage getInstance() {
        return INSTANCE;
    }

    public void setDebugOn(boolean debugOn) {
        Log.i("BaiduMob", "setDebugOn " + debugOn);
    }
}

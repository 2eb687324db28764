/*
 * A singleton whose setUploadURL and identify each write one info log line, the first including
 * the URL given; no state is kept between calls.
 */
package com.example.appshell.ttpapi.analysis;

import android.content.Context;
import android.util.Log;

/** Zhuge analytics (service not rebuilt): records the call. */
public class ZhugeManage {
    private static final ZhugeManage INSTANCE = new ZhugeManage();

    public static ZhugeManage getInstance() {
        return INSTANCE;
    }

    public void setUploadURL(String url) {
        Log.i("Zhuge", "setUploadURL " + url);
    }

    public void identify(Context context) {
        Log.i("Zhuge", "identify");
    }
}

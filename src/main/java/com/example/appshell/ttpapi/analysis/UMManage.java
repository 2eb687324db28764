/*
 * A singleton whose preInit and init each write one info log line, init including the log flag;
 * nothing else happens on either call.
 */
package com.example.appshell.ttpapi.analysis;

import android.content.Context;
import android.util.Log;

/** UMeng analytics (service not rebuilt): records the call. */
public class UMManage {
    private static final UMManage INSTANCE = new UMManage();

    public static UMManage getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        Log.i("UMeng", "preInit");
    }

    public void init(Context context, boolean logEnabled) {
        Log.i("UMeng", "init " + logEnabled);
    }
}

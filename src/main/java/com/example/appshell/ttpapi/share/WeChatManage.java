/*
 * A lazily created singleton that logs a registration line with the app's package name on the
 * first getInstance call only.
 */
package com.example.appshell.ttpapi.share;

import android.content.Context;
import android.util.Log;

/** WeChat share (service not rebuilt): records the registration. */
public class WeChatManage {
    private static WeChatManage sInstance;

    public static synchronized WeChatManage getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeChatManage();
            Log.i("WeChat", "register " + context.getPackageName());
        }
        return sInstance;
    }
}

package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for JPush's JPushInterface (push service, not served): records the call. */
public class JPushInterface {
    public static void init(Context context) {
        Log.i("JPush", "init");
    }
}

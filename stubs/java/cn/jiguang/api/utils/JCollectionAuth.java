package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

/** Stand-in for JCore's JCollectionAuth (push service, not served): records the call. */
public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        Log.i("JPush", "setAuth " + auth);
    }
}

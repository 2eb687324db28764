package com.example.appshell.ttpapi.pay.pingpp;

import android.util.Log;

/** Ping++ payment (service not rebuilt): records the call. */
public class PingPpManage {
    private static final PingPpManage INSTANCE = new PingPpManage();

    public static PingPpManage getInstance() {
        return INSTANCE;
    }

    public void setDebugEnable(boolean debug) {
        Log.i("PingPp", "setDebugEnable " + debug);
    }
}

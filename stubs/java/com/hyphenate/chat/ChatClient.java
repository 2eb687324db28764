package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Hyphenate customer-service SDK's ChatClient (chat service, not served): records
 * init and reports no login.
 */
public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options, EMOptions emOptions) {
        Log.i("ChatClient", "init " + options.appkey);
        return true;
    }

    /**
     * Always false here, unlike the SDK, which reports a login kept from an earlier run.
     */
    public boolean isLoggedInBefore() {
        return false;
    }

    public static class Options {
        String appkey;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
        }

        public void setConsoleLog(boolean consoleLog) {
        }

        public void setKefuRestServer(String server) {
        }

        public void setNeedLoginCallback(INeedLoginCallback callback) {
        }
    }
}

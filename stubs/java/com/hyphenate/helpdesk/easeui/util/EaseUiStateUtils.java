package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

/** Stand-in for the Hyphenate customer-service UI's EaseUiStateUtils (not served). */
public class EaseUiStateUtils {
    private static final EaseUiStateUtils INSTANCE = new EaseUiStateUtils();

    public static EaseUiStateUtils getEaseUiStateUtils() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}

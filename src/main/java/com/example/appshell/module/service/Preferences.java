package com.example.appshell.module.service;

import android.content.Context;
import android.content.SharedPreferences;

/** The service module's preferences, opened once at start. */
public class Preferences {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("service", Context.MODE_PRIVATE);
    }
}

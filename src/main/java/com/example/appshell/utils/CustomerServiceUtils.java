package com.example.appshell.utils;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.base.activity.BaseTbActivity;

/** Customer service: the web page screen in its customer-service mode (type 1). */
public class CustomerServiceUtils {
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, UrlConfigurationActivity.class).putExtra(BaseTbActivity.KEY_INT, 1));
    }
}

/*
 * Event tracking in which every public method ends in track, which writes the event name and its
 * properties to the info log; each named method fixes the event name and passes the activity
 * class, URL, title or activity name as the properties.
 */
package com.example.appshell.ttpapi.analysis;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/** Zhuge event points (service not rebuilt): records each event. */
public class ZhugePointManage {
    private static final ZhugePointManage INSTANCE = new ZhugePointManage();

    /**
     * The context is not kept; every caller gets the same instance.
     */
    public static ZhugePointManage getInstance(Context context) {
        return INSTANCE;
    }

    private void track(String event, Object properties) {
        // Concatenation calls toString, so a HashMap prints as {key=value} and a null prints as
        // null.
        Log.i("ZhugePoint", event + " " + properties);
    }

    public void commonTrack(Context context, String event, HashMap<String, Object> properties) {
        track(event, properties);
    }

    public void onClickShoppingCartInHome(Activity activity) {
        track("首页购物车", activity.getClass().getSimpleName());
    }

    public void webViewShare(String url, String title) {
        track("网页", title + " " + url);
    }

    public void point_kefu(String url) {
        track("客服", url);
    }

    public void point_repairkefu(String url) {
        track("维修客服", url);
    }

    public void signUpActivity(String activityName) {
        track("活动报名页", activityName);
    }

    public void activitySignUp(String activityName) {
        track("活动报名", activityName);
    }

    public void activityHaveToSignUp(String activityName) {
        track("已报名活动", activityName);
    }
}

/*
 * Single holder of the "appshell" preferences, tied to the application context, with readers and
 * writers for the privacy flag and for the logged-in user stored as JSON.
 */
package com.example.appshell.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.utils.gson.JsonUtils;

/** The app's stored settings and logged-in user. */
public class SPManage {
    private static SPManage sInstance;
    private final Context mContext;
    private final SharedPreferences mSp;

    private SPManage(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences("appshell", Context.MODE_PRIVATE);
    }

    public static synchronized SPManage getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilt when the application context is a different object, compared by reference.
        if (sInstance == null || sInstance.mContext != app) sInstance = new SPManage(app);
        return sInstance;
    }

    /** true until the user has accepted the privacy terms */
    public boolean getFirstPrivacy() {
        // Defaults to true when never written.
        return mSp.getBoolean("first_privacy", true);
    }

    /** null when nobody is logged in */
    public UserInfoVO getUserInfo() {
        return JsonUtils.toObject(mSp.getString("user_info", null), UserInfoVO.class);
    }

    public void setUserInfo(UserInfoVO userInfo) {
        // apply updates memory at once and writes to disk in the background.
        mSp.edit().putString("user_info", JsonUtils.toJson(userInfo)).apply();
    }
}

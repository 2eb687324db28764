package com.example.appshell.topics.tool;

import android.content.Context;

import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;

public class CheckLoginUtils {
    /** true when no user with a token is stored */
    public static boolean notLogin(Context context) {
        UserInfoVO user = SPManage.getInstance(context).getUserInfo();
        return user == null || user.getToken() == null || user.getToken().isEmpty();
    }
}

package com.example.appshell.topics.tool;

import com.example.appshell.BaseApplication;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;

/** The logged-in user as the topic screens read it: the stored user, read each time. */
public class ReactiveUser {
    /** null when nobody is logged in */
    public static UserInfoVO getUser() {
        return SPManage.getInstance(BaseApplication.getInstance()).getUserInfo();
    }

    public static boolean isHousekeeper() {
        UserInfoVO user = getUser();
        return user != null && user.isHousekeeper();
    }

    /** Nothing to drop: getUser keeps no copy, so the next read sees the saved user. */
    public static void clearTopicUserCache() {
    }
}

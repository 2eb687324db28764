package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

/** Stand-in for the Hyphenate customer-service UI's UIProvider (not served): keeps the provider. */
public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    public UserProfileProvider userProfileProvider;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, unlike the SDK, which sets up its customer-service UI.
     */
    public void init(Context context) {
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, EMMessage message, ImageView avatar, TextView name);
    }
}

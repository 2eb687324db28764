package com.hyphenate.helpdesk.model;

/** Stand-in for the Hyphenate customer-service SDK's AgentInfo (not served). */
public class AgentInfo {
    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}

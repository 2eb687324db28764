package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.EMMessage;

/** Stand-in for the Hyphenate customer-service SDK's MessageHelper (not served): no agent info. */
public class MessageHelper {
    public static AgentInfo getAgentInfo(EMMessage message) {
        return null;
    }
}

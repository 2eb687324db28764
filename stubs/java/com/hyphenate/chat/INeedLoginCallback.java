package com.hyphenate.chat;

/** Stand-in for the Hyphenate customer-service SDK's INeedLoginCallback (not served). */
public interface INeedLoginCallback {
    void autoLoginCompleted(boolean success);
}

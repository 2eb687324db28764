package com.example.appshell.net.callback;

/** Kinds of request a callback answers: which backend, and whether failures are toasted. */
public final class ResultCallback {
    public enum APIType {
        APP, CENTER_BACKGROUND
    }

    public enum ErrorType {
        /** the caller reports failures itself */
        NONE,
        /** failures are toasted */
        EXCEPTION
    }
}

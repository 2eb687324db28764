/*
 * Installs itself as the default handler for uncaught exceptions, logs each crash with its thread
 * name, then passes it to whatever handler was the default before init.
 */
package com.example.appshell.base.exception;

import android.content.Context;
import android.util.Log;

/** Logs an uncaught exception, then hands it to the handler that was there before. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Saved before replacing it, so the crash still reaches the earlier handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("CrashHandler", "crash in " + thread.getName(), e);
        if (mDefaultHandler != null) mDefaultHandler.uncaughtException(thread, e);
    }
}

package com.example.appshell.topics.net;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** The app-wide RxJava error handler: logs errors no subscriber took. */
public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Log.e("ErrorConsumer", "undelivered RxJava error", throwable);
    }
}

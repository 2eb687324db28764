package com.example.appshell.topics.tool;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/** The app's event bus: events go to the current subscribers of their class, on the posting thread. */
public class RxBus {
    private static final Relay<Object> BUS = PublishRelay.create().toSerialized();

    public static void post(Object event) {
        BUS.accept(event);
    }

    public static <T> Flowable<T> flowable(Class<T> type) {
        return BUS.toFlowable(BackpressureStrategy.BUFFER).ofType(type);
    }
}

/*
 * Wraps AutoDispose so a subscription passed through the returned converter is disposed when the
 * lifecycle owner reaches the chosen event.
 */
package com.example.appshell.topics.tool;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AutoDisposableUtils {
    /** Ends a subscription when the owner reaches the event. */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner, Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event));
    }
}

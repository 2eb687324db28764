/*
 * Tracks live activities by registering itself for activity lifecycle callbacks: each created
 * activity is added and removed again when destroyed, and finishActivity finishes those of one
 * exact class. install must run on the Application first; activities created before that are not
 * tracked.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the app's live activities, so one can be finished by class from anywhere. */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> mActivities = new ArrayList<>();

    public static void install(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void finishActivity(Class<?> cls) {
        // Iterating over a copy lets the list change without disturbing the loop; the match is
        // exact, so subclasses of cls are not finished.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

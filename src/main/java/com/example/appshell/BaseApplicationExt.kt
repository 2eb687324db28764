package com.example.appshell

import android.app.Activity
import android.util.Log

/** Page-view tracking: each activity start is one page view (analytics not rebuilt: recorded). */
object BaseApplicationExt {
    fun onActivityStart(activity: Activity) {
        Log.i("PageView", activity.javaClass.simpleName)
    }
}

package com.example.appshell.data.prefs

import android.content.Context

/** App preferences kept in SharedPreferences; latlon is the last accepted location fix. */
class PreferenceStorage(context: Context) {
    private val prefs = context.getSharedPreferences("preference_storage", Context.MODE_PRIVATE)

    var latlon: LatLon?
        get() = prefs.getString(LATLON, null)?.split(',')?.let { LatLon(it[0].toDouble(), it[1].toDouble()) }
        set(value) = prefs.edit().putString(LATLON, value?.let { "${it.latitude},${it.longitude}" }).apply()

    private companion object {
        const val LATLON = "latlon"
    }
}

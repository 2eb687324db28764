/*
 * A latitude and longitude pair, compared by value as a data class.
 */
package com.example.appshell.data.prefs

data class LatLon(val latitude: Double, val longitude: Double)

package com.example.appshell.storerelated.data

/** An arrival slot of a store event: PKID (sent as DATECONFIGPKID), DATE, TIMEINTERVAL. */
data class SignUpTimeVo(val PKID: Int, val DATE: String?, val TIMEINTERVAL: String?)

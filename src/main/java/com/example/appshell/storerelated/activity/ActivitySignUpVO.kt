package com.example.appshell.storerelated.activity

/** A sign-up's answer (also an event's sign-up status): STATUS 1 = signed up, else MESSAGE says why not. */
class ActivitySignUpVO(val STATUS: Int?, val MINI_PAGEPATH: String?, val MESSAGE: String?)

package com.example.appshell

import com.example.appshell.net.api.BackendService

/** Holds the app's services; callers read them as properties. */
object ServiceLocator {
    @JvmField
    val backendService = BackendService()
}

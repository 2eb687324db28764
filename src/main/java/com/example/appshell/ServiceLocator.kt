package com.example.appshell

import com.example.appshell.net.api.BackendService

/** Holds the app's services; callers read it as a property or through its getter. */
object ServiceLocator {
    @JvmField
    val backendService = BackendService()

    fun getBackendService() = backendService
}

package com.example.appshell.storerelated.activity

import com.example.appshell.ServiceLocator

/** The backend as the store-event screens call it (signUp gives a Flow). */
internal val mallApi get() = ServiceLocator.backendService

package com.example.appshell.storerelated.data

/** A store that takes part in a store event. */
data class StoreVo(val STORE_CODE: String?, val STORE_NAME: String?, val ADDRESS: String?)

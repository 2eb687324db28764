package com.example.appshell.module.searchstore

class StoreListViewModel {
    companion object {
        /** Baidu loc types of a good fix, sorted for binarySearch: GPS, cache, offline, network. */
        val MAP_STATUS_OK = intArrayOf(61, 65, 66, 161)
    }
}

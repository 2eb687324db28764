package com.example.appshell.net.api

/** A request's parameters as the backend takes them: null values left out. */
typealias InternalMap = Map<String, Any>

fun Map<String, Any?>.wrapInternalMap(): InternalMap = wrapInternalMap(this)

@JvmName("wrap")
fun wrapInternalMap(map: Map<String, Any?>): InternalMap {
    val m = LinkedHashMap<String, Any>()
    map.forEach { (k, v) -> if (v != null) m[k] = v }
    return m
}

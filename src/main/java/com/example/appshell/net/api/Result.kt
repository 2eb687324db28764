package com.example.appshell.net.api

/** The outcome of a backend call: the parsed answer, or what went wrong. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}

package com.example.appshell.activity

/** The write-off answer's data: true when the code was written off. */
class WriteOffEntity(val status: Boolean = false)

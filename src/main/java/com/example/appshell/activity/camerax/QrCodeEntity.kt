package com.example.appshell.activity.camerax

/** One of the member's QR codes not yet written off: NAME (the list's key) and its CODE. */
data class QrCodeEntity(val NAME: String?, val CODE: String?)

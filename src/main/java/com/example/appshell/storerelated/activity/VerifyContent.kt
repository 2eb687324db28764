/*
 * Holds the bound order code that writeOff sends as VERIFY_CONTENT.
 */
package com.example.appshell.storerelated.activity

data class VerifyContent(val BIND_ORDER_CODE:String?)

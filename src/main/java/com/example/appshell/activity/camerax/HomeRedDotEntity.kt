package com.example.appshell.activity.camerax

/** The quick-navigation badges' counts: unread inbox messages, products in the cart. */
data class HomeRedDotEntity(val inboxNum: Int = 0, val cartProductNum: Int = 0)

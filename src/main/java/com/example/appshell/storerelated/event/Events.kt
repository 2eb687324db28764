/*
 * Event classes posted on RxBus; the ones without fields are told apart by their type alone.
 */
package com.example.appshell.storerelated.event

import com.example.appshell.storerelated.activity.ActivitySignUpVO
import com.example.appshell.storerelated.data.ProductVO

/** RxBus events of the store-event screens and their editors. */
class DraftRefreshEvent

class ImgTextEvent(val position: Int, val mCacheProductVO: ProductVO?)

class ImgTextListEvent

class SignUpToStoreEvent(val data: ActivitySignUpVO)

/**
 * id is the slot's PKID, as StoreSignUpTimeDialog posts it.
 */
class StoreSignUpEvent(val id: Int, val time: String?, val timeinterval: String?)

class WatchRefreshEvent

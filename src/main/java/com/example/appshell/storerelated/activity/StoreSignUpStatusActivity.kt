/*
 * Started through actionStart with an event's id and a page path. onCreate shows the path at once,
 * then asks the backend for the sign-up status for that event id with the user's token. It puts
 * either the reply's MESSAGE or the failure's message in the status text.
 */
package com.example.appshell.storerelated.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.example.appshell.R
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.tool.ReactiveUser
import kotlinx.coroutines.launch

/** The member's sign-up status for a store event, and the mini-program page it was given. */
class StoreSignUpStatusActivity : ToolbarActivity() {
    companion object {
        private const val KEY_PKID = "key_pkid"
        private const val KEY_MINI_PAGEPATH = "key_mini_pagepath"

        fun actionStart(context: Context, pkid: String, miniPagePath: String) {
            context.startActivity(Intent(context, StoreSignUpStatusActivity::class.java)
                .putExtra(KEY_PKID, pkid).putExtra(KEY_MINI_PAGEPATH, miniPagePath))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_sign_up_status)
        title = "报名状态"
        findViewById<TextView>(R.id.tv_mini_pagepath).text = intent.getStringExtra(KEY_MINI_PAGEPATH)
        // The token is null when ReactiveUser has no user; the id comes straight from the extra
        // that actionStart set.
        val map = wrapInternalMap(mapOf("ACTIVITY_ID" to intent.getStringExtra(KEY_PKID), "TOKEN" to ReactiveUser.getUser()?.token))
        // The call runs in the activity's lifecycle scope, so it is cancelled if the screen is
        // destroyed before the reply arrives.
        lifecycleScope.launch {
            findViewById<TextView>(R.id.tv_sign_up_status).text = when (val r = mallApi.storeActivityStatus(map)) {
                is Result.Success -> entityData(r.data)?.MESSAGE
                is Result.Error -> r.exception.message
            }
        }
    }
}

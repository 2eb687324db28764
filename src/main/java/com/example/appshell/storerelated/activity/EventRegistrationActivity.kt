/*
 * Adds the event-list fragment to the content view only on a first creation; after recreation the
 * fragment manager restores the existing one.
 */
package com.example.appshell.storerelated.activity

import android.os.Bundle
import com.example.appshell.base.activity.BaseActivity

/** Hosts EventRegistrationFragment, the store-event list. */
class EventRegistrationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, EventRegistrationFragment()).commit()
        }
    }
}

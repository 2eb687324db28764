/*
 * Two suspend steps for a scanned code. Each makes its network call on the caller's dispatcher,
 * then switches to the main thread to hide the loading dialog and react. WriteOffCoroutine posts a
 * VerificationEvent on every outcome; QRcodeDetailsCoroutine posts one only when no details came
 * back, and otherwise opens the matching screen.
 */
package com.example.appshell.activity.sancode

import com.example.appshell.ServiceLocator
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.storerelated.activity.CreditPointsActivity
import com.example.appshell.storerelated.activity.VerificationMessageActivity
import com.example.appshell.storerelated.activity.messageText
import com.example.appshell.storerelated.activity.qrCodeDetails
import com.example.appshell.topics.event.VerificationEvent
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes the code off at once, shows the answer and scans again. */
suspend fun WriteOffCoroutine(activity: ScanCodeActivity, code: String?) {
    // TOKEN is null when no user is logged in.
    val map = mapOf("VERIFY_CODE" to code, "TOKEN" to ReactiveUser.getUser()?.token)
    val result = ServiceLocator.backendService.storeWriteOffQRcode(map.wrapInternalMap())
    withContext(Dispatchers.Main) {
        activity.hideLoading()
        // A Success whose entity is missing or whose status is not true still counts as failure
        // and shows the result's message.
        val done = result is Result.Success && result.data.entityData()?.status == true
        ToastUtil.showMessage(activity, if (done) "核销成功" else result.messageText())
        RxBus.post(VerificationEvent())
    }
}

/** Opens the screen the code's type calls for; on failure says why and scans again. */
suspend fun QRcodeDetailsCoroutine(activity: ScanCodeActivity, code: String?) {
    val result = qrCodeDetails(code)
    withContext(Dispatchers.Main) {
        activity.hideLoading()
        // as? yields null for any non-Success result, so one branch covers both a failed request
        // and an empty payload.
        val vo = (result as? Result.Success)?.data?.entityData()
        when {
            vo == null -> {
                ToastUtil.showMessage(activity, result.messageText())
                RxBus.post(VerificationEvent())
            }
            "积分抵现" == vo.type -> CreditPointsActivity.actionStart(activity, code, vo)
            else -> VerificationMessageActivity.actionStart(activity, code, vo)
        }
    }
}

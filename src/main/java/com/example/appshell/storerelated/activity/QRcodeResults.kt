package com.example.appshell.storerelated.activity

import com.example.appshell.ServiceLocator
import com.example.appshell.activity.WriteOffEntity
import com.example.appshell.entity.CommonResponse
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.topics.event.VerificationEvent
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The backend's message of a failed call, or the failure itself. */
internal fun Result<CommonResponse<*>>.messageText() = when (this) {
    is Result.Success -> data.entity?.message?.messageText ?: "出错了"
    is Result.Error -> exception.message
}

/** The details of a QR code (VERIFY_CODE). */
internal suspend fun qrCodeDetails(code: String?) =
    ServiceLocator.backendService.getQRcodeDetails(wrapInternalMap(mapOf("VERIFY_CODE" to code)))

/**
 * As CreditPointsActivity handles its write-off; the screen comes from the caller's scope, since
 * the result alone cannot reach it.
 */
context(activity: VerificationMessageActivity)
fun Result<CommonResponse<WriteOffEntity>>.writeOffResult() {
    val done = this is Result.Success && data.entityData<WriteOffEntity>()?.status == true
    ToastUtil.showMessage(activity, if (done) "核销成功" else messageText())
    activity.hideLoading()
    if (done) {
        activity.finish()
        RxBus.post(VerificationEvent())
    }
}

/** Loads the code's details again and shows them. */
suspend fun VerificationMessageActivity.fetchQRcodeDetails(code: String?) {
    val result = qrCodeDetails(code)
    withContext(Dispatchers.Main) {
        hideLoading()
        val vo = (result as? Result.Success)?.data?.entityData()
        if (vo == null) {
            ToastUtil.showMessage(this@fetchQRcodeDetails, result.messageText())
        } else {
            intent.putExtra(VerificationMessageActivity.KEY_VERIFICATION_CODE_VO, vo)
            recreate()
        }
    }
}

/*
 * Sends a reply to an evaluation from CommonReplyDialog and reports the outcome on the main
 * thread. The replying flag is set at the start and cleared in finally on every path. A missing
 * token, a Result.Error or any other exception ends in showReplyFailure, and the dialog is
 * dismissed only after a success.
 */
package com.example.appshell.dialog

import androidx.lifecycle.lifecycleScope

import com.example.appshell.R
import com.example.appshell.ServiceLocator
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.topics.tool.ReactiveUser
import com.google.android.material.textfield.TextInputEditText

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommonReplyDialog.submitReply(pkId: Any) {
    setReplying(true)
    // 回复成功标记
    var replied = false
    try {
        val params = HashMap<String, String>()
        params["EVALUATE_ID"] = pkId.toString()
        val inputRemark = requireView().findViewById<TextInputEditText>(R.id.content)
        params["COMMENT"] = inputRemark.text.toString()
        // Without a token, the RuntimeException skips the request and lands in the catch.
        val token = ReactiveUser.getUser()?.token ?: throw RuntimeException("User Token is Null")
        params["TOKEN"] = token
        when (val result = ServiceLocator.backendService.storeCommentReplyStoreEvaluate(params.wrapInternalMap())) {
            is Result.Success -> {
                val data = result.data.entity
                // Only messageCode "1" counts as success. Any other code shows messageText if the
                // server sent one, and shows nothing otherwise.
                if ("1" == data?.message?.messageCode) {
                    withContext(lifecycleScope.coroutineContext + Dispatchers.Main) {
                        showReplySuccess()
                    }
                    replied = true
                } else {
                    data?.message?.messageText?.also {
                        withContext(lifecycleScope.coroutineContext + Dispatchers.Main) {
                            showReplyMessage(it)
                        }
                    }
                }
            }
            is Result.Error -> {
                throw result.exception
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showReplyFailure()
        }
    } finally {
        // Dismissal waits until the success message has been shown.
        if (replied) {
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
        setReplying(false)
    }
}

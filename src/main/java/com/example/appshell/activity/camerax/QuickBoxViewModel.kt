/*
 * Loads the quick-navigation data in viewModelScope. fetch raises loadingState, requests the badge
 * counts and then the member's QR codes with the same parameters, and lowers loadingState once
 * both calls have returned. Observers collect the state flows.
 */
package com.example.appshell.activity.camerax

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.appshell.ServiceLocator
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.topics.tool.ReactiveUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The quick-navigation data, kept by the activity: badge counts, the member's QR codes, loading. */
class QuickBoxViewModel : ViewModel() {
    class LoadingState(val isLoading: Boolean)

    private val redDot = MutableStateFlow<HomeRedDotEntity?>(null)

    /** The member's QR codes not yet written off. */
    val socketQRCodeFlow = MutableStateFlow<List<QrCodeEntity>?>(null)

    val loadingState = MutableStateFlow(LoadingState(false))

    /** null: no data. */
    fun getRedDotFlow(context: Context): Flow<HomeRedDotEntity?> = redDot

    fun fetch() {
        // The parameters are built before the coroutine starts, so both requests send the token as
        // it was when fetch was called.
        val params = mapOf("TOKEN" to ReactiveUser.getUser()?.token).wrapInternalMap()
        viewModelScope.launch {
            loadingState.value = LoadingState(true)
            // Any result that is not a Success stores null, which clears the previous counts.
            redDot.value = (ServiceLocator.backendService.homeRedDot(params) as? Result.Success)?.data?.entityData()
            socketQRCodeFlow.value = (ServiceLocator.backendService.memberQRcodes(params) as? Result.Success)?.data?.entityData()
            loadingState.value = LoadingState(false)
        }
    }
}

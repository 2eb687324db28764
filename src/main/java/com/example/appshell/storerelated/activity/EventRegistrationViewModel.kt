/*
 * Serves the store events as paged data: the pager creates a paging source that asks the backend
 * for one page per key. The flow is cached in the view model's scope, so a new collector gets the
 * pages already loaded. The fragment runs collectPagingData to feed its adapter and collectUiState
 * to toggle its empty view from the adapter's load states.
 */
package com.example.appshell.storerelated.activity

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.example.appshell.R
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.topics.tool.ReactiveUser
import kotlinx.coroutines.flow.collectLatest

private const val PAGE_SIZE = 10

/** The store events, page by page (PAGE_INDEX from 1). */
private class EventPagingSource : PagingSource<Int, Any>() {
    /**
     * Returns null, so a refresh starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        val map = wrapInternalMap(mapOf("PAGE_INDEX" to page, "PAGE_SIZE" to PAGE_SIZE, "TOKEN" to ReactiveUser.getUser()?.token))
        // A page shorter than PAGE_SIZE ends the list: with 10 per page, 7 events give no next
        // key, while a full page 2 gives key 3; no previous key is ever given.
        return when (val r = mallApi.storeActivityList(map)) {
            is Result.Success -> entityData(r.data).orEmpty()
                .let { LoadResult.Page(it, null, if (it.size < PAGE_SIZE) null else page + 1) }
            is Result.Error -> LoadResult.Error(r.exception)
        }
    }
}

class EventRegistrationViewModel : ViewModel() {
    private val pagingData = Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { EventPagingSource() }
        .flow.cachedIn(viewModelScope)

    suspend fun collectPagingData(fragment: EventRegistrationFragment) =
        pagingData.collectLatest { fragment.requireAdapter().submitData(it) }

    /** Shows the empty view when a load ends with no events. */
    suspend fun collectUiState(fragment: EventRegistrationFragment) {
        fragment.emptyView = fragment.requireView().findViewById(R.id.empty_view)
        fragment.requireAdapter().loadStateFlow.collect {
            fragment.emptyView?.isVisible = it.refresh is LoadState.NotLoading && fragment.requireAdapter().itemCount == 0
        }
    }
}

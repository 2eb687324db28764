/*
 * Shows a paged list of store activity sign-up entries with a footer row, pull-to-refresh and no
 * load-more gesture. onViewCreated builds the paging adapter and registers the row binder. It then
 * starts two view-scoped coroutines that hand the fragment to the view model's paging-data and
 * UI-state collectors. It also ties the refresh layout to the adapter's refresh load state.
 * onResume refreshes the adapter again, which relies on onViewCreated having already assigned it.
 */
package com.example.appshell.storerelated.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.appshell.PagingLightAdapter
import com.example.appshell.R
import com.example.appshell.adapter.CommonFooterAdapter
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.utils.QMUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventRegistrationFragment : Fragment(R.layout.fragment_mine_event_list) {

    companion object {
        const val TYPE_KEY = "key_type"
    }

    val viewModel: EventRegistrationViewModel by viewModels()

    var emptyView: View? = null

    var adapter: PagingLightAdapter? = null

    /**
     * Throws IllegalStateException when called before onViewCreated has assigned the adapter.
     */
    fun requireAdapter() = adapter ?: throw IllegalStateException()

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the fragment resumes, for example after returning
        // from the sign-up status screen this fragment starts.
        requireAdapter().refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PagingLightAdapter()
        requireAdapter().register(
            StoreActivityListVo::class.java,
            EventRegistrationItemViewBinder { view, item ->
                when (view.id) {
                    R.id.text_view_look_match -> {
                        // Rows with an empty pkid ignore the click; otherwise the click is
                        // reported to analytics before the status screen opens with an empty
                        // second argument.
                        if (!QMUtil.isEmpty(item.pkid)) {
                            ZhugePointManage.getInstance(context).activityHaveToSignUp(item.pkid)
                            context?.let {
                                StoreSignUpStatusActivity.actionStart(it, item.pkid, "")
                            }
                        }
                    }
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectPagingData(this@EventRegistrationFragment)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshListener {
            requireAdapter().refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectUiState(this@EventRegistrationFragment)
        }

        // Only the refresh state drives the header: Loading plays the refresh animation without
        // firing the refresh listener, and NotLoading or Error stops it.
        requireAdapter().addLoadStateListener {
            when (it.refresh) {


                is LoadState.Loading -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        .autoRefreshAnimationOnly()
                }

                else -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                        .finishRefresh()
                }
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableLoadMore(false)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(requireContext())
        // The footer adapter comes after the list rows in one ConcatAdapter and is given the same
        // paging adapter.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
            ConcatAdapter(adapter, CommonFooterAdapter(requireAdapter()))
    }
}

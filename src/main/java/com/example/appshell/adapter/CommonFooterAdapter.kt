/*
 * Footer row for a paged list: it tracks the append state of the given PagingLightAdapter and
 * shows a centred text that retries on tap.
 */
package com.example.appshell.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.appshell.PagingLightAdapter

/** The list's footer: the next page is loading, or failed to (tap to retry). */
class CommonFooterAdapter(private val adapter: PagingLightAdapter) : LoadStateAdapter<RecyclerView.ViewHolder>() {
    init {
        // LoadStateAdapter shows its item only while loadState is Loading or Error, so mirroring
        // append hides the footer once loading ends.
        adapter.addLoadStateListener { loadState = it.append }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            // retry() reruns the failed load; a tap while loading goes to the same call.
            setOnClickListener { adapter.retry() }
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        (holder.itemView as TextView).text = if (loadState is LoadState.Error) "加载失败，点击重试" else "加载中..."
    }
}

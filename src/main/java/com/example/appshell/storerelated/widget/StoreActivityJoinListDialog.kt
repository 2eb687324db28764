/*
 * Shows the stores taking part in one event as a full-width bottom dialog. newInstance stores the
 * event id in the arguments. onCreateView builds an adapter over the stores field, starts loading
 * that event's stores, and wires the close and join buttons. A row tap only remembers the store
 * and names it in the header, while the join button posts it on RxBus and dismisses, or asks for a
 * choice when none is picked.
 */
package com.example.appshell.storerelated.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.appshell.databinding.DialogBottomStoreJoinListBinding
import com.example.appshell.databinding.ItemStoreNormalBinding
import com.example.appshell.entity.entityData
import com.example.appshell.eventbusentity.StoreActivityEB
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.storerelated.activity.mallApi
import com.example.appshell.storerelated.data.StoreVo
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import kotlinx.coroutines.launch

/** The stores taking part in a store event; the one picked goes back as StoreActivityEB(111, code, name). */
class StoreActivityJoinListDialog : DialogFragment() {
    companion object {
        private const val KEY_ACTIVITY_ID = "key_activity_id"

        fun newInstance(activityId: Long) =
            StoreActivityJoinListDialog().apply { arguments = bundleOf(KEY_ACTIVITY_ID to activityId) }
    }

    /**
     * Starts empty, so no rows show until the backend answers; it is replaced as a whole when it
     * does.
     */
    private var stores: List<StoreVo> = emptyList()
    private var picked: StoreVo? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogBottomStoreJoinListBinding.inflate(inflater, container, false)
        binding.tvAddress.text = "请选择门店"
        binding.ivClose.setOnClickListener { dismiss() }
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = stores.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemStoreNormalBinding.inflate(inflater, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val store = stores[position]
                val item = ItemStoreNormalBinding.bind(holder.itemView)
                item.tvStoreName.text = store.STORE_NAME
                item.tvStoreAddress.text = store.ADDRESS
                // A later tap replaces the earlier pick, and the header is rewritten as name, a
                // space, then address.
                holder.itemView.setOnClickListener {
                    picked = store
                    binding.tvAddress.text = String.format("%s %s", store.STORE_NAME, store.ADDRESS)
                }
            }
        }
        binding.rvStore.layoutManager = LinearLayoutManager(context)
        binding.rvStore.adapter = adapter
        binding.btnJoin.setOnClickListener {
            // With no pick, the click shows a toast and returns without posting or closing.
            val store = picked ?: return@setOnClickListener ToastUtil.showMessage(context, "请选择门店")
            RxBus.post(StoreActivityEB(111, store.STORE_CODE, store.STORE_NAME))
            dismiss()
        }
        // The id is read back as the Long that newInstance stored; a missing key would read as 0.
        val map = wrapInternalMap(mapOf("ACTIVITY_ID" to requireArguments().getLong(KEY_ACTIVITY_ID)))
        lifecycleScope.launch {
            val r = mallApi.storeActivityStores(map)
            // On failure the list stays empty and no message is shown.
            if (r is Result.Success) {
                // A null entity becomes an empty list.
                stores = entityData(r.data).orEmpty()
                adapter.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    /** A bottom list across the screen's width. */
    override fun onStart() {
        super.onStart()
        requireDialog().window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}

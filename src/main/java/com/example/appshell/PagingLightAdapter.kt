/*
 * Shows paged items of mixed classes. register pairs each class with a binder. An item's view type
 * is the index of the first registered class it is an instance of, and that same index picks the
 * binder that creates and binds its holder.
 */
package com.example.appshell

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A paging adapter that shows each item with the ItemViewBinder registered for its class. */
class PagingLightAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder>(SAME) {
    private val classes = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemViewBinder<Any, RecyclerView.ViewHolder>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> register(clazz: Class<T>, binder: ItemViewBinder<T, *>) {
        classes += clazz
        binders += binder as ItemViewBinder<Any, RecyclerView.ViewHolder>
    }

    /**
     * The first match in registration order wins, so a subclass registered after its superclass
     * gets the superclass's binder. peek reads the item without triggering a page load.
     */
    override fun getItemViewType(position: Int) = classes.indexOfFirst { it.isInstance(peek(position)) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        binders[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { binders[holder.itemViewType].onBindViewHolder(holder, it) }
    }

    private companion object SAME : DiffUtil.ItemCallback<Any>() {
        /**
         * Equality stands in for identity, so an edited item is treated as removed and reinserted
         * rather than changed.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}

/*
 * Drives two lists from one submitted list of QR codes. The adapter itself shows each code's NAME
 * as a selectable label, and pageAdapter reads the same currentList to draw each CODE as a QR
 * bitmap. Every list change refreshes pageAdapter in full, so the pages keep the labels'
 * positions. Selection runs through a SelectionTracker keyed by NAME, and until setTracker is
 * called no label shows as selected.
 */
package com.example.appshell.activity.camerax

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.king.zxing.util.CodeUtils

/** The QR codes by name, the selected one marked; [pageAdapter] shows the codes in the same order. */
class QrCodeAdapter : ListAdapter<QrCodeEntity, QrCodeAdapter.QrCodeViewHolder>(DIFF) {
    private var tracker: SelectionTracker<String>? = null

    fun setTracker(tracker: SelectionTracker<String>) {
        this.tracker = tracker
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QrCodeViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) })

    override fun onBindViewHolder(holder: QrCodeViewHolder, position: Int) {
        val name = getItem(position).NAME
        holder.name.text = name
        // The tag carries the selection key that detail() hands to the tracker; a null NAME gives
        // a null key.
        holder.name.tag = name
        holder.name.isSelected = tracker?.isSelected(name) == true
        holder.name.setTextColor(if (holder.name.isSelected) Color.WHITE else Color.BLACK) // both read on the grey panel
    }

    /** The pager's pages: each entry's QR code. */
    val pageAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = currentList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView as ImageView).setImageBitmap(CodeUtils.createQRCode(currentList[position].CODE, 400))
    }

    override fun onCurrentListChanged(previousList: List<QrCodeEntity>, currentList: List<QrCodeEntity>) =
        pageAdapter.notifyDataSetChanged()

    class QrCodeViewHolder(val name: TextView) : RecyclerView.ViewHolder(name) {
        fun detail(): ItemDetailsLookup.ItemDetails<String>? = object : ItemDetailsLookup.ItemDetails<String>() {
            // bindingAdapterPosition is read when the tracker asks, so it follows moves made after
            // binding.
            override fun getPosition() = bindingAdapterPosition

            override fun getSelectionKey() = name.tag as String?
        }
    }

    private companion object DIFF : DiffUtil.ItemCallback<QrCodeEntity>() {
        /**
         * Matching by NAME lets a changed CODE update a row in place instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: QrCodeEntity, newItem: QrCodeEntity) = oldItem.NAME == newItem.NAME

        override fun areContentsTheSame(oldItem: QrCodeEntity, newItem: QrCodeEntity) = oldItem == newItem
    }
}

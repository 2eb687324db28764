/*
 * Binds the image-text entries of an editor list. Listeners are attached once per holder at
 * creation, and each tap reports the holder's current adapter position with an op name to the
 * owner's callback. Subclasses pick the text shown by overriding text, as
 * WatchCollectionViewBinder does with the product name.
 */
package com.example.appshell.storerelated.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.common.GlideManage
import com.example.appshell.storerelated.data.ImgTextVo

/** An image-text entry: its image and text ("details" on a tap) and the ops add, del, up, down. */
open class ImgTextViewBinder(private val onOp: (position: Int, type: String) -> Unit) :
    ItemViewBinder<ImgTextVo, ImgTextViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.iv_img_text)
        val tvText: TextView = itemView.findViewById(R.id.tv_img_text)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(R.layout.item_img_text, parent, false))
        // adapterPosition is read at tap time, not at creation, so the position stays right after
        // rows are added, removed or moved; it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onOp(holder.adapterPosition, "details") }
        mapOf(R.id.tv_img_text_add to "add", R.id.tv_img_text_del to "del", R.id.tv_img_text_up to "up",
            R.id.tv_img_text_down to "down").forEach { (id, op) ->
            holder.itemView.findViewById<View>(id).setOnClickListener { onOp(holder.adapterPosition, op) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ImgTextVo) {
        holder.tvText.text = text(item)
        GlideManage.displayImage(holder.itemView.context, item.skuImage, holder.ivImage)
    }

    protected open fun text(item: ImgTextVo) = item.bIND_DATA_CONTENT
}

/*
 * Binds the header row of an editor list: its view is a TextView showing the label, and a tap
 * anywhere on it calls the add callback, which takes no position.
 */
package com.example.appshell.storerelated.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.storerelated.data.ImageTextTopVo

/** The header row ("新增"): a tap adds an entry below it. */
class ImgTextViewTopBinder(private val onAdd: () -> Unit) :
    ItemViewBinder<ImageTextTopVo, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // An anonymous holder is enough, since the row needs no view beyond itemView.
        val holder = object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_img_text_top, parent, false)) {}
        holder.itemView.setOnClickListener { onAdd() }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ImageTextTopVo) {
        (holder.itemView as TextView).text = item.label
    }
}

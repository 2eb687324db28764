/*
 * Builds each QR info row as a padded TextView made in code, without a layout file, and fills it
 * from the row's title and content on each bind.
 */
package com.example.appshell.storerelated.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.storerelated.activity.GetQRcodeDetailsVo

/** One info row of a QR code: "title：content". */
class VerificationMessageBinder : ItemViewBinder<GetQRcodeDetailsVo, VerificationMessageBinder.ViewHolder>() {
    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(TextView(parent.context).apply { setPadding(48, 24, 48, 24) })

    override fun onBindViewHolder(holder: ViewHolder, item: GetQRcodeDetailsVo) {
        holder.text.text = "${item.title}：${item.content}"
    }
}

/*
 * Shows one rating's images as a row built in code: each bind clears the row and adds one square
 * image view per entry, loaded through GlideManage from the entry's text form.
 */
package com.example.appshell.storerelated.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.common.GlideManage
import com.example.appshell.utils.DensityUtils

/** A rating's images (their addresses) in a row; a tap opens them big at that image. */
class MyRatingProductViewBinder : ItemViewBinder<List<*>, MyRatingProductViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_my_rating_product, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: List<*>) {
        val row = holder.itemView as LinearLayout
        // 80 dp converted to pixels, used as both the width and the height.
        val size = DensityUtils.dp2px(row.context, 80f)
        val onImageClick = BigImageClickListener(holder, item)
        // Drops the images that a recycled row kept from its earlier item; without this they would
        // pile up.
        row.removeAllViews()
        item.forEachIndexed { i, url ->
            val image = ImageView(row.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // Passes the image's index so the shared listener knows which image was tapped.
            image.setOnClickListener { onImageClick(i) }
            row.addView(image, LinearLayout.LayoutParams(size, size))
            GlideManage.displayImage(row.context, url.toString(), image)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

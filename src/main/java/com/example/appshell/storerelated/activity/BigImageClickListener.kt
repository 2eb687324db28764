/*
 * Handles a tap on an image in a rating item by launching ScanBigImageActivity with the whole
 * image list and the tapped position.
 */
package com.example.appshell.storerelated.activity

import android.content.Intent
import android.os.Bundle
import com.example.appshell.activity.product.ScanBigImageActivity
import java.io.Serializable

internal class BigImageClickListener(
    private val holder: MyRatingProductViewBinder.ViewHolder,
    private val sourceImages: List<*>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val bundle = Bundle()
        // The position is sent 1-based, so tapping the first image (index 0) sends 1.
        bundle.putInt("position", position + 1)
        // The cast throws ClassCastException if the given list is not Serializable.
        bundle.putSerializable(ScanBigImageActivity::class.java.simpleName, sourceImages as Serializable)
        val intent = Intent(holder.itemView.context, ScanBigImageActivity::class.java).apply {
            putExtras(bundle)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        holder.itemView.context.startActivity(intent)
    }
}

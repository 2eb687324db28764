/*
 * Shows the passed images full screen, one per swipeable page, on a black pager built in code.
 * Each element's toString() is the address handed to GlideManage.displayImage.
 */
package com.example.appshell.activity.product

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.GlideManage

/** The passed images (list under this class's simple name), one per page, from the 1-based "position". */
class ScanBigImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present and a List, otherwise this cast throws.
        val images = intent.getSerializableExtra(ScanBigImageActivity::class.java.simpleName) as List<*>
        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = images.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                // ViewPager2 requires each page to fill it, so both dimensions are MATCH_PARENT.
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                GlideManage.displayImage(this@ScanBigImageActivity, images[position].toString(), holder.itemView as ImageView)
        }
        setContentView(pager)
        // position is 1-based: 3 opens index 2, and when absent it defaults to 1, the first page;
        // false jumps there without animation.
        pager.setCurrentItem(intent.getIntExtra("position", 1) - 1, false)
    }
}

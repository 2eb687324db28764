/*
 * Picks one product for an editor row from a single loaded page of the shop's products.
 * startForResult passes the row's position. onCreate registers a binder that shows each product's
 * name, asks AddImgTextViewModel for the list, and replaces the adapter's items whenever the
 * LiveData changes. A tap posts the position with the product on RxBus and finishes the screen.
 */
package com.example.appshell.topics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.R
import com.example.appshell.storerelated.data.ProductVO
import com.example.appshell.storerelated.event.ImgTextEvent
import com.example.appshell.storerelated.viewmodel.AddImgTextViewModel
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.tool.RxBus

/** Lists the shop's products; a pick is posted as ImgTextEvent(position, product) and closes the screen. */
class BrandFilterActivity : ToolbarActivity() {
    companion object {
        private const val KEY_POSITION = "key_position"

        /** isBrandFilter: callers pass false (pick a product); position: the tapped row. */
        @JvmStatic
        fun startForResult(activity: Activity, isBrandFilter: Boolean, position: Int) {
            activity.startActivity(Intent(activity, BrandFilterActivity::class.java).putExtra(KEY_POSITION, position))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_filter)
        title = "选择商品"
        val adapter = MultiTypeAdapter()
        adapter.register(ProductVO::class.java, object : ItemViewBinder<ProductVO, RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_brand_product, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ProductVO) {
                (holder.itemView as TextView).text = item.name
                holder.itemView.setOnClickListener {
                    // A missing position extra reads as 0.
                    RxBus.post(ImgTextEvent(intent.getIntExtra(KEY_POSITION, 0), item))
                    finish()
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_brand_product).adapter = adapter
        // The view model comes from the activity's store and outlives rotation, but onCreate
        // requests the list again after each recreation.
        val vm: AddImgTextViewModel by viewModels()
        vm.mDetailListVO.observe(this) {
            // A failed load posts null, which clears the list.
            adapter.items = it?.product_list.orEmpty()
            adapter.notifyDataSetChanged()
        }
        // An empty code list asks for all products; only page 1 with 20 per page is requested, so
        // later products are never loaded.
        vm.getListByProductCode(emptyList<String>(), "1", "0", "1", "20")
    }
}

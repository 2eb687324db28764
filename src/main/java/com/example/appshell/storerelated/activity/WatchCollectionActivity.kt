/*
 * Lets the user build and reorder a list of watch products for a store activity, and keeps that
 * list saved in Paper on every change. The list has an ImageTextTopVo header at index 0, followed
 * by ImgTextVo rows. Picking a product opens BrandFilterActivity, and the chosen product comes
 * back as an ImgTextEvent on RxBus, which is turned into a row. A new activity stores the list
 * under KEY_WATCH_LIST, and an existing one under that key plus the activity's pkid. onCreate must
 * run initView before initData, because loading and event handling need the adapter, the flag and
 * the activity object.
 */
package com.example.appshell.storerelated.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.databinding.ActivityWatchCokkectionBinding
import com.example.appshell.storerelated.data.ImageTextTopVo
import com.example.appshell.storerelated.data.ImgTextVo
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.event.ImgTextEvent
import com.example.appshell.storerelated.event.WatchRefreshEvent
import com.example.appshell.storerelated.viewbinder.ImgTextViewTopBinder
import com.example.appshell.storerelated.viewbinder.WatchCollectionViewBinder
import com.example.appshell.storerelated.viewmodel.AddImgTextViewModel
import com.example.appshell.topics.BrandFilterActivity
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import io.paperdb.Paper
import io.reactivex.functions.Consumer
import java.util.Collections

class WatchCollectionActivity : ToolbarActivity() {

    lateinit var binding: ActivityWatchCokkectionBinding
    lateinit var list: MutableList<Any>
    lateinit var adapter: MultiTypeAdapter
    /**
     * Chooses which Paper key every read and write uses; it comes from the launching intent.
     */
    private var isNewActivity = false
    /**
     * Its pkid is added to the storage key when editing an existing activity; if it is null, the
     * key is built with "null" appended.
     */
    var storeActivityVo: StoreActivityListVo? = null

    companion object {
        //跳转到本页面界面
        const val KEY_WATCH_IS_NEW = "key_watch_is_new"
        /**
         * Used as the Paper storage key (or key prefix), not as an intent extra.
         */
        const val KEY_WATCH_LIST = "key_watch_list"
        const val KEY_WATCH_ACTIVITY = "key_watch_activity"

        /**
         * Only the flag and the activity object are passed; the list itself is always loaded from
         * Paper or from the server.
         */
        fun actionStart(
            context: Context,
            isNewActivity: Boolean,
            vo: StoreActivityListVo
        ) {
            val intent = Intent(context, WatchCollectionActivity::class.java)
            intent.putExtra(KEY_WATCH_IS_NEW, isNewActivity)
            intent.putExtra(KEY_WATCH_ACTIVITY, vo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchCokkectionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setLightModeEnable(true)
        initView()
        initData()
    }

    override fun initView() {
        // The extras are read here so that initData and the row callbacks can pick the storage
        // key.
        isNewActivity = intent.getBooleanExtra(KEY_WATCH_IS_NEW, false)
        storeActivityVo = intent.getParcelableExtra(KEY_WATCH_ACTIVITY)
        list = ArrayList()
        title = "表款合集"
        adapter = MultiTypeAdapter()
        binding.rvImgText.adapter = adapter
        // Clicking the header picks a product with position 0, so the new row goes in at index 1,
        // straight after the header.
        adapter.register(ImageTextTopVo::class.java, ImgTextViewTopBinder {
            BrandFilterActivity.startForResult(
                this@WatchCollectionActivity,
                false,
                0
            )
        })
        adapter.register(ImgTextVo::class.java,
            WatchCollectionViewBinder { position, op ->
                when (op) {
                    "up" -> if (position > 1) {
                        Collections.swap(list, position, position - 1)
                    }
                    "add" -> {
                        //增加表款
                        BrandFilterActivity.startForResult(
                            this@WatchCollectionActivity,
                            false,
                            position
                        )
                    }
                    "del" -> {
                        //删除表款
                        list.removeAt(position)
                    }
                    "down" -> if (position < list.size - 1) {
                        Collections.swap(list, position, position + 1)
                    }
                    "details" -> {
                        //详情

                    }
                }
                // Every operation, including "details", redraws the whole list and saves it under
                // the key for this mode.
                adapter.notifyDataSetChanged()
                if (isNewActivity) {
                    Paper.book().write(KEY_WATCH_LIST, list)
                } else {
                    //当前活动修改的
                    Paper.book().write(KEY_WATCH_LIST + storeActivityVo?.pkid, list)
                }
            })
    }

    override fun initData() {
        readImgList(isNewActivity)
        RxBus.flowable(ImgTextEvent::class.java)
            .`as`(
                AutoDisposableUtils.bindLifecycle(
                    this,
                    Lifecycle.Event.ON_DESTROY
                )
            )
            .subscribe(Consumer { imgTextEvent ->
                if (imgTextEvent?.mCacheProductVO != null) {
                    val product = imgTextEvent.mCacheProductVO
                    // The duplicate check reads the saved copy from Paper, not the in-memory list;
                    // both match as long as every change is written back, as the handlers here do.
                    val imgList: ArrayList<Any> = if (isNewActivity) {
                        Paper.book().read(KEY_WATCH_LIST, arrayListOf())
                    } else {
                        Paper.book().read(KEY_WATCH_LIST + storeActivityVo?.pkid, arrayListOf())


                    }
                    var alreadyAdded = false
                    for (item in imgList) {
                        //相同的去重
                        if (item is ImgTextVo) {
                            val productCode = item.bIND_DATA_CONTENT
                            // Products are matched by their code, which is stored in
                            // bIND_DATA_CONTENT.
                            if (productCode == product.code) {
                                alreadyAdded = true
                            }
                        }
                    }
                    if (alreadyAdded) {
                        ToastUtil.showMessage(this, "该商品已经被添加，请勿重复添加")
                    } else {
                        val vo = ImgTextVo()
                        vo.bIND_DATA_CONTENT = product.code
                        // Uses the first image's middle size when the product has images, and
                        // otherwise falls back to image_url.
                        val url =
                            if (product.images.isNotEmpty()) product.images[0].img_src?.middle
                            else product.image_url
                        vo.skuImage = url
                        vo.skuName = product.name
                        // Inserts right after the row that started the pick. With header plus two
                        // rows (size 3), position 1 inserts at index 2, while position 2 gives 3
                        // >= 3, so the row is appended.
                        if (imgTextEvent.position + 1 >= adapter.items.size) {
                            list.add(vo)
                        } else {
                            list.add(imgTextEvent.position + 1, vo)
                        }
                        adapter.notifyDataSetChanged()
                        if (isNewActivity) {
                            Paper.book().write(KEY_WATCH_LIST, list)
                        } else {
                            Paper.book().write(KEY_WATCH_LIST + storeActivityVo?.pkid, list)
                        }
                    }
                }
            })
    }

    private fun readImgList(isNewActivity: Boolean) {
        if (isNewActivity) {
            // For a new activity the list is replaced by the saved one, and the header is added
            // only when nothing was saved yet.
            list = Paper.book().read(KEY_WATCH_LIST, arrayListOf())
            if (list.isEmpty()) {
                list.add(ImageTextTopVo("新增"))
            }
        } else {
            // An existing activity always starts from just the header and rebuilds its rows from
            // the server, so a saved copy is overwritten, not read.
            list.add(ImageTextTopVo("新增"))
            //当前活动修改的
            //根据商品编码获取商品详情
            val vmAdd: AddImgTextViewModel by viewModels()
            storeActivityVo?.run {
                if (activityrecommendproductlist != null) {
                    // Requests details for the activity's product codes, passing the code count as
                    // a string.
                    vmAdd.getListByProductCode(activityrecommendproductlist, "1", "0", "1", storeActivityVo?.activityrecommendproductlist?.size.toString())
                }
            }
            vmAdd.mDetailListVO.observe(this@WatchCollectionActivity, Observer {
                // Each returned product is appended and saved one at a time, so the list fills in
                // after the first draw.
                it?.product_list?.forEach {  detailsListVo->
                    val vo = ImgTextVo()
                    vo.bIND_DATA_CONTENT = detailsListVo.code
                    vo.skuName = detailsListVo.name
                    val url =
                        if (detailsListVo.images.isNotEmpty()) detailsListVo.images[0].img_src?.middle
                        else detailsListVo.image_url
                    vo.skuImage = url
                    list.add(vo)
                    adapter.notifyDataSetChanged()
                    if (isNewActivity) {
                        Paper.book().write(KEY_WATCH_LIST, list)
                    } else {
                        //当前活动修改的
                        Paper.book().write(KEY_WATCH_LIST + storeActivityVo?.pkid, list)
                    }
                }
            })
        }
        // The adapter shows this list, which is why later mutations of list only need
        // notifyDataSetChanged.
        adapter.items = list
        adapter.notifyDataSetChanged()
        if (isNewActivity) {
            Paper.book().write(KEY_WATCH_LIST, list)
        } else {
            //当前活动修改的

            Paper.book().write(KEY_WATCH_LIST + storeActivityVo?.pkid, list)
        }

    }

    override fun onDestroy() {
        //通知其他界面刷新
        RxBus.post(WatchRefreshEvent())
        super.onDestroy()

    }
}

/*
 * Lets the user build and reorder the image-and-text sections of a store activity, keeping the
 * working list in Paper storage. A new activity uses the bare list key, and any other activity
 * uses the list key plus its pkid; every read and write here chooses between them with
 * isNewActivity. onCreate must run initView before initData because readImgList uses the lateinit
 * list and adapter. Row actions edit the shared list in place, redraw it and save it. An
 * ImgTextListEvent reloads the list from storage, and closing the screen posts a
 * DraftRefreshEvent.
 */
package com.example.appshell.storerelated.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.databinding.ActivityIntroduceImgTextBinding
import com.example.appshell.storerelated.data.ImageTextTopVo
import com.example.appshell.storerelated.data.ImgTextVo
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.event.DraftRefreshEvent
import com.example.appshell.storerelated.event.ImgTextListEvent
import com.example.appshell.storerelated.viewbinder.ImgTextViewBinder
import com.example.appshell.storerelated.viewbinder.ImgTextViewTopBinder
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.RxBus
import io.paperdb.Paper

class ImgTextIntroduceActivity : ToolbarActivity() {

    lateinit var binding: ActivityIntroduceImgTextBinding

    // 门店活动 存在 展示修改图文介绍
    var storeActivityVo: StoreActivityListVo? = null

    // 图文列表
    lateinit var list: MutableList<Any>
    /**
     * Latest list read from Paper; readImgList copies it into list rather than showing it
     * directly.
     */
    var imgTextList: MutableList<ImgTextVo> = mutableListOf()

    /**
     * Selects the shared storage key when true and the pkid-scoped key otherwise.
     */
    private var isNewActivity = false

    lateinit var adapter: MultiTypeAdapter


    companion object {
        const val KEY_STORE_ID = "key_store_id"
        const val KEY_IMG_TEXT_IS_NEW = "key_img_text_is_new"
        const val KEY_IMG_STORE_ACTIVITY = "key_img_store_activity"
        const val KEY_IMG_TEXT_LIST = "key_img_text_list"
        const val KEY_IMG_TEXT_POSITION = "key_img_text_position"
        const val KEY_IMG_TEXT_POSITION_IS_DETAILS = "key_img_text_position_is_details"

        fun actionStart(context: Context, isNewActivity: Boolean, vo: StoreActivityListVo) {
            val starter = Intent(context, ImgTextIntroduceActivity::class.java)
            starter.putExtra(KEY_IMG_TEXT_IS_NEW, isNewActivity)
            starter.putExtra(KEY_IMG_STORE_ACTIVITY, vo)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroduceImgTextBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setLightModeEnable(true)
        initView()
        initData()
    }

    override fun initView() {
        // 取值
        isNewActivity = intent.getBooleanExtra(KEY_IMG_TEXT_IS_NEW, false)
        storeActivityVo = intent.getParcelableExtra(KEY_IMG_STORE_ACTIVITY)
        list = mutableListOf()

        // 第一次创建的添加一个 没有修改过的 文字 "新增" 在这里修改
        if (!checkObject(storeActivityVo?.activityfloorlist) && !isNewActivity) {
            list.add(ImageTextTopVo("新增"))
            // With pkid 42 the key is key_img_text_list42; a null storeActivityVo gives
            // key_img_text_listnull.
            Paper.book().write("${KEY_IMG_TEXT_LIST}${storeActivityVo?.pkid}", storeActivityVo?.activityfloorlist)
        }

        title = "图文介绍"
        adapter = MultiTypeAdapter()

        binding.rvImgText.adapter = adapter

        adapter.register(
            ImageTextTopVo::class.java,
            ImgTextViewTopBinder {
                // Tapping the header opens the editor at position 0 in add mode; nothing happens
                // while storeActivityVo is null.
                storeActivityVo?.let { AddImgTextActivity.actionStart(this, 0, false, it.pkid) }
            }
        )

        adapter.register(
            ImgTextVo::class.java,
            ImgTextViewBinder { position, type ->
                when (type) {
                    "add" -> {
                        // 添加
                        storeActivityVo?.let {
                            AddImgTextActivity.actionStart(
                                this@ImgTextIntroduceActivity,
                                position,
                                false,
                                it.pkid
                            )
                        }
                    }
                    "details" -> {
                        // 编辑
                        storeActivityVo?.let {
                            AddImgTextActivity.actionStart(
                                this@ImgTextIntroduceActivity,
                                position,
                                true,
                                it.pkid
                            )
                        }
                    }
                    "del" -> {
                        // 删除
                        list.removeAt(position)
                    }
                    "up" -> {
                        // 上移
                        if (position > 1) {
                            // Moving up needs a position above 1, so row 0, the header when one is
                            // present, never moves and nothing is swapped into it; position 3
                            // moves to 2.
                            list.apply {
                                add(position - 1, this.removeAt(position))
                            }
                        }
                    }
                    "down" -> {
                        // 下移
                        if (position < list.size - 1) {
                            // Moving down stops at the last row: with 5 rows, position 3 moves to
                            // 4 but position 4 stays where it is.
                            list.apply {
                                add(position + 1, this.removeAt(position))
                            }
                        }
                    }
                }
                // Positions shift after each action, so the whole list is redrawn and then saved
                // under the active key to keep the new order in storage.
                adapter.notifyDataSetChanged()

                // 重新排序
                if (isNewActivity) {
                    // 新增活动列表
                    Paper.book().write(KEY_IMG_TEXT_LIST, list)
                } else {
                    // 编辑列表
                    Paper.book().write("${KEY_IMG_TEXT_LIST}${storeActivityVo?.pkid}", list)
                }
            }
        )
    }

    override fun initData() {
        readImgList(0)
        // 接受事件
        RxBus.flowable(ImgTextListEvent::class.java)
            .`as`(
                AutoDisposableUtils.bindLifecycle(this@ImgTextIntroduceActivity, Lifecycle.Event.ON_DESTROY)
            ).subscribe {
                // Each ImgTextListEvent replaces the shown rows with the stored list, until
                // ON_DESTROY disposes the subscription.
                readImgList(1)
            }
    }

    private fun readImgList(type: Int) {
        // Paper returns the empty default when nothing is stored under the key.
        imgTextList =
            if (isNewActivity) {
                // 新增活动列表
                Paper.book().read(KEY_IMG_TEXT_LIST, mutableListOf())
            } else {
                Paper.book().read("${KEY_IMG_TEXT_LIST}${storeActivityVo?.pkid}", mutableListOf())
            }
        // Type 1 replaces the current rows; type 0 appends to any rows initView added, or adds a
        // header row when storage is empty.
        if (type == 1) {
            list.clear()
            list.addAll(imgTextList)
        } else {
            if (imgTextList.isEmpty()) {
                list.add(ImageTextTopVo("新增"))
            } else {
                list.addAll(imgTextList)
            }
        }
        // The adapter holds this same list instance, so in-place edits made in the row callback
        // appear after a notify.
        adapter.items = list
        adapter.notifyDataSetChanged()
        if (isNewActivity) {
            Paper.book().write(KEY_IMG_TEXT_LIST, list)
        } else {
            Paper.book().write("${KEY_IMG_TEXT_LIST}${storeActivityVo?.pkid}", list)
        }
    }

    override fun onDestroy() {
        // Posts a DraftRefreshEvent to RxBus subscribers every time this screen is destroyed,
        // including on configuration changes.
        RxBus.post(DraftRefreshEvent())
        super.onDestroy()
    }
}

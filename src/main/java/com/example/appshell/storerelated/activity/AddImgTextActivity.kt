/*
 * Edits one entry of the image-text list that Paper stores under KEY_IMG_TEXT_LIST plus the store
 * id. actionStart passes the row position, whether that row is being edited, and the id. onCreate
 * loads the list and fills the text and image for an edited row. The save button writes the whole
 * list back, posts the event and finishes.
 */
package com.example.appshell.storerelated.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.example.appshell.R
import com.example.appshell.common.GlideManage
import com.example.appshell.storerelated.activity.ImgTextIntroduceActivity.Companion.KEY_IMG_TEXT_LIST
import com.example.appshell.storerelated.activity.ImgTextIntroduceActivity.Companion.KEY_IMG_TEXT_POSITION
import com.example.appshell.storerelated.activity.ImgTextIntroduceActivity.Companion.KEY_IMG_TEXT_POSITION_IS_DETAILS
import com.example.appshell.storerelated.activity.ImgTextIntroduceActivity.Companion.KEY_STORE_ID
import com.example.appshell.storerelated.data.ImgTextVo
import com.example.appshell.storerelated.event.ImgTextListEvent
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.tool.RxBus
import io.paperdb.Paper

/**
 * Enters an image-text entry's text and image. Saving stores it in the editor's Paper list, after
 * the tapped row or over it when editing, and posts ImgTextListEvent.
 */
class AddImgTextActivity : ToolbarActivity() {
    /**
     * Starts as a blank entry for a new row; for an edited row it is replaced by the list's own
     * element.
     */
    private var vo = ImgTextVo()

    companion object {
        fun actionStart(context: Context, position: Int, isDetails: Boolean, pkid: String?) {
            context.startActivity(Intent(context, AddImgTextActivity::class.java)
                .putExtra(KEY_IMG_TEXT_POSITION, position)
                .putExtra(KEY_IMG_TEXT_POSITION_IS_DETAILS, isDetails)
                .putExtra(KEY_STORE_ID, pkid))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_img_text)
        title = "图文编辑"
        val position = intent.getIntExtra(KEY_IMG_TEXT_POSITION, 0)
        val isDetails = intent.getBooleanExtra(KEY_IMG_TEXT_POSITION_IS_DETAILS, false)
        // a new event has no pkid yet: the editor keeps its entries under KEY_IMG_TEXT_LIST alone
        val key = KEY_IMG_TEXT_LIST + (intent.getStringExtra(KEY_STORE_ID) ?: "")
        val list: MutableList<Any> = Paper.book().read(key, mutableListOf())
        val text = findViewById<EditText>(R.id.et_add_img_text)
        if (isDetails) {
            // vo is the list's element itself, so setting its fields changes the list, and saving
            // needs no separate set call.
            vo = list[position] as ImgTextVo
            text.setText(vo.bIND_DATA_CONTENT)
            showImage()
        }
        findViewById<View>(R.id.btn_add_img_text_pick).setOnClickListener { openAlbum() }
        findViewById<View>(R.id.btn_add_img_text_save).setOnClickListener {
            vo.bIND_DATA_CONTENT = text.text.toString()
            // New entries go after the tapped row, capped at the end. With 3 entries, position 0
            // inserts at 1 and position 5 at 3; an empty list takes it at 0.
            if (!isDetails) list.add(minOf(position + 1, list.size), vo)
            Paper.book().write(key, list)
            RxBus.post(ImgTextListEvent())
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only request code 2 with RESULT_OK and a returned URI changes the image; a cancelled
        // pick leaves the entry as it was.
        if (requestCode == 2 && resultCode == RESULT_OK && uri != null) {
            // The URI is kept as its string form and reaches Paper only when save writes the list.
            vo.skuImage = uri.toString()
            showImage()
        }
    }

    private fun showImage() = GlideManage.displayImage(this, vo.skuImage, findViewById(R.id.iv_add_img_text))
}

package com.example.appshell.storerelated.viewbinder

import com.example.appshell.storerelated.data.ImgTextVo

/** A product row of the watch collection: its image and name, with the image-text rows' ops. */
class WatchCollectionViewBinder(onOp: (position: Int, op: String) -> Unit) : ImgTextViewBinder(onOp) {
    override fun text(item: ImgTextVo) = item.skuName
}

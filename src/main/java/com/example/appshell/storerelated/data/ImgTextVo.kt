package com.example.appshell.storerelated.data

import java.io.Serializable

/** An entry of an event's image-text or product list (bIND_DATA_CONTENT: the product code). */
class ImgTextVo : Serializable {
    var bIND_DATA_CONTENT: String? = null
    var skuImage: String? = null
    var skuName: String? = null
}

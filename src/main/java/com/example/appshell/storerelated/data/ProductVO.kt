package com.example.appshell.storerelated.data

/** A shop product as the editors show it. */
class ProductVO(
    val code: String? = null,
    val name: String? = null,
    val image_url: String? = null,
    val images: List<Image> = emptyList()
) {
    class Image(val img_src: ImgSrc?)
    class ImgSrc(val middle: String?)
}

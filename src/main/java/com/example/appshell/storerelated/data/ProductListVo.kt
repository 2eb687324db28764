package com.example.appshell.storerelated.data

/** A page of products. */
class ProductListVo(val product_list: List<ProductVO>?)

package com.example.appshell.storerelated.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.appshell.ServiceLocator
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.storerelated.data.ProductListVo
import kotlinx.coroutines.launch

/** Loads products from the backend into mDetailListVO (null when the call fails). */
class AddImgTextViewModel : ViewModel() {
    val mDetailListVO = MutableLiveData<ProductListVo?>()

    /** codes: the product codes wanted (empty: all products). */
    fun getListByProductCode(codes: List<*>, pageIndex: String, sort: String, onSale: String, pageSize: String) {
        val map = mapOf("PRODUCT_CODES" to codes, "PAGE_INDEX" to pageIndex, "SORT" to sort, "ON_SALE" to onSale, "PAGE_SIZE" to pageSize)
        viewModelScope.launch {
            val result = ServiceLocator.backendService.productList(map)
            mDetailListVO.value = (result as? Result.Success)?.data?.entityData()
        }
    }
}

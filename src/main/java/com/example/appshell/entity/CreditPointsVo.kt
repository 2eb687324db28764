package com.example.appshell.entity

/** The credit-to-cash screen's values, taken from a QR code's info rows. */
class CreditPointsVo {
    var code: String? = null
    var remPoints: String? = null
    var storeShop: String? = null
    var points: String? = null
    var type: String? = null
    var money: String? = null
    var storeName: String? = null
}

package com.example.appshell.storerelated.data

/** The header row of the editors' lists. */
class ImageTextTopVo(val label: String)

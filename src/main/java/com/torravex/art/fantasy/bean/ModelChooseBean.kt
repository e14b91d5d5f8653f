/*
 * Immutable entry pairing a title with an integer image id and a VIP-required flag.
 */
package com.torravex.art.fantasy.bean

data class ModelChooseBean(
    val modelTitle:String,
    val imageId:Int,
    val isNeedVip:Boolean,
)

/*
 * Immutable pair of a text string and an integer id; equality compares both.
 */
package com.torravex.art.fantasy.bean

data class LingganBean(
    val text:String,
    val id:Int,
)

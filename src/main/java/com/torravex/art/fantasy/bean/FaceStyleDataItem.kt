/*
 * Plain data holder for a style's name, cover and content strings.
 */
package com.torravex.art.fantasy.bean

data class FaceStyleDataItem(
    val name: String,
    val cover: String,
    val content: String
)

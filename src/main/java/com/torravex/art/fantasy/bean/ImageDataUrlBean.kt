/*
 * Models a response holding a status string and a nested url.
 */
package com.torravex.art.fantasy.bean

data class ImageDataUrlBean(
    val status: String,
    val data: Data
) {

    data class Data(
        val url: String
    )
}

package com.torravex.art.fantasy.bean

/**
 * The urls object of an image API answer: where the prediction can be read and cancelled.
 */
data class UrlData(
    val get: String?,
    val cancel: String?
)

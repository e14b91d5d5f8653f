package com.torravex.art.fantasy.bean

/**
 * One entry of the hugging_face_url list carried in FireBaseConfig.
 */
data class UrlItem(
    val url: String?
)

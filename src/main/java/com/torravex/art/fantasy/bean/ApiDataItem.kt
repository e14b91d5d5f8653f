package com.torravex.art.fantasy.bean

/**
 * One image model of the apiData list carried in FireBaseConfig; a request goes to one of its urls.
 */
data class ApiDataItem(
    val name: String,
    val cover: String,
    val needPremium: Boolean,
    val url: List<String>
)

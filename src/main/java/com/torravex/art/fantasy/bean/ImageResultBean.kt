/*
 * Immutable result record: string ids, status and timestamps, nested InputData, UrlData and
 * MetricsData, plus a nullable output list and error.
 */
package com.torravex.art.fantasy.bean

data class ImageResultBean(
    val id: String,
    val model: String,
    val version: String,
    val input: InputData,
    val logs: String,
    val output: List<String>?,
    val data_removed: Boolean,
    val error: Any?,
    val status: String,
    val created_at: String,
    val started_at: String,
    val completed_at: String,
    val urls: UrlData,
    val metrics: MetricsData
)

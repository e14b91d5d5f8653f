/*
 * Holds one Double, predict_time, and is nested in ImageResultBean's metrics field.
 */
package com.torravex.art.fantasy.bean

data class MetricsData(
    val predict_time: Double
)

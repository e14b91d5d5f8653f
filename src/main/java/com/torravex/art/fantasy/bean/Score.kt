/*
 * Immutable pair of a Double value and a type string, nested inside SpanScore.
 */
package com.torravex.art.fantasy.bean

data class Score(
    val value: Double,
    val type: String
)

/*
 * Immutable record of integer begin and end bounds plus the Score tied to them.
 */
package com.torravex.art.fantasy.bean

data class SpanScore(
    val begin: Int,
    val end: Int,
    val score: Score
)

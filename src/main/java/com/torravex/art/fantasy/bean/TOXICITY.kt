package com.torravex.art.fantasy.bean

/**
 * The toxicity of the whole text (summaryScore) and of its spans.
 */
data class TOXICITY(
    val spanScores: List<SpanScore>?,
    val summaryScore: Score?
)

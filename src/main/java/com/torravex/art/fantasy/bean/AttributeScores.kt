package com.torravex.art.fantasy.bean

/**
 * The scores of the one requested attribute, keyed as in the moderation answer.
 */
data class AttributeScores(
    val TOXICITY: TOXICITY?
)

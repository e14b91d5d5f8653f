package com.torravex.art.fantasy.bean

/**
 * The moderation answer: attribute scores for the requested attributes.
 */
data class BadWordBean(
    val attributeScores: AttributeScores?
)

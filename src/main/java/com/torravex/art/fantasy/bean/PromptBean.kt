/*
 * Immutable single-string wrapper; two instances are equal when their prompt text matches.
 */
package com.torravex.art.fantasy.bean

data class PromptBean(
    val prompt:String,
)

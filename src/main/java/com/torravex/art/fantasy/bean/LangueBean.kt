/*
 * Immutable single-string wrapper; the data class gives value equality, copy and toString.
 */
package com.torravex.art.fantasy.bean

data class LangueBean(
    val langue:String,
)

/*
 * Immutable string label with two Float fields w and h; equality compares all three.
 */
package com.torravex.art.fantasy.bean

data class RadioBean(val radio:String,
val w:Float,val h:Float
)

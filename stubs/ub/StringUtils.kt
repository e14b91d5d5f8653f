// Stand-in for the kotlin.text StringsKt functions ResultImageActivity calls under this name; hands on to kotlin.text.
package ub

object StringUtils {
    @JvmStatic
    fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}

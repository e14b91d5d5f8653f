// Stand-in for the R8-named kotlin.text StringsKt functions the app calls (contains, trim, indexOf); hands on to kotlin.text.
package ub

object k_2 {
    /** contains(other, ignoreCase = false) */
    @JvmStatic
    fun q0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    /** trim() */
    @JvmStatic
    fun U0(text: CharSequence): CharSequence = text.trim()

    /** indexOf(string, startIndex, ignoreCase); mask tells which arguments were defaulted. */
    @JvmStatic
    fun y0(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(string, startIndex, ignoreCase)
}

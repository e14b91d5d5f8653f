// Stand-in for the R8-named kotlin.text.Charsets holder; hands on to kotlin.text.Charsets.
package ub

import java.nio.charset.Charset

object a_2 {
    /** Charsets.UTF_8 */
    @JvmField
    val a: Charset = Charsets.UTF_8
}

// Stand-in for the R8-renamed kotlin-stdlib lambda that CombinedContext.toString folds with:
// joins the elements with ", ".
package y0

import kotlin.coroutines.CoroutineContext

object s_2 {
    @JvmField
    val c: (String, CoroutineContext.Element) -> String =
        { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }
}

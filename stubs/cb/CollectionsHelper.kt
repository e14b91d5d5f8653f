// Stand-in for the R8-named Kotlin stdlib helper Collection.random(Random).
package cb

import kotlin.random.Random

object CollectionsHelper {
    @JvmStatic
    fun <T> random(collection: Collection<T>, random: Random): T = collection.random(random)
}

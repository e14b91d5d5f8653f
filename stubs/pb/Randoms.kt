// Stand-in for the R8-named Kotlin stdlib default random source (Random.Default).
package pb

import kotlin.random.Random

object Randoms {
    @JvmField
    val instance: Random = Random.Default
}

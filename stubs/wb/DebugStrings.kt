// Stand-in for kotlinx-coroutines' internal DebugStrings helper hexAddress.
package wb

val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

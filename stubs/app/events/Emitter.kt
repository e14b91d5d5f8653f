// Stand-in for the R8-merged library callback target that ContinuationResumer (mode != 0) emits a
// value to; the library is not served.
package app.events

interface Emitter {
    fun emit(value: Any?)
}

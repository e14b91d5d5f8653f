// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under the name HistoryLoader reads.
package coroutine.state;

public enum SuspendState {
    COROUTINE_SUSPENDED
}

// Stand-in for kotlin.coroutines.Continuation under the name HistoryLoader (a compiled suspend lambda) uses.
package coroutine.context;

import kotlin.coroutines.Continuation;

public interface SuspendContinuation extends Continuation<Object> {
}

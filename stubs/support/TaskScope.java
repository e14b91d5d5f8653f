// Stand-in for kotlinx.coroutines.CoroutineScope under the name HistoryLoader casts its receiver to.
package support;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}

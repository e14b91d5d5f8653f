// Stand-in for kotlin.ResultKt.throwOnFailure under the name HistoryLoader calls: hands on to it.
package results;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void rethrowFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

// Stand-in for Firebase Remote Config's ConfigFetchHandler (R8-named). No config server can be reached here.
package aa;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class i_2 {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS (12 h) */
    public static final long i = 43200L;

    public final Executor c;
    /** fetchedConfigsCache */
    public final c_2 e;
    /** frcMetadata */
    public final l_2 g;
    /** customHttpHeaders */
    public final Map<String, String> h = new HashMap<>();

    public i_2(Executor executor, c_2 fetchedConfigsCache, l_2 metadata) {
        this.c = executor;
        this.e = fetchedConfigsCache;
        this.g = metadata;
    }
}

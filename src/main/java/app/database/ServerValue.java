/*
 * SERVER_VALUES and TIMESTAMP both refer to the same unmodifiable one-entry map {".sv":
 * "timestamp"}, which callers cannot change.
 */
package app.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ServerValue {
    public static final Map SERVER_VALUES;
    public static final Map TIMESTAMP;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put(".sv", "timestamp");
        SERVER_VALUES = Collections.unmodifiableMap(hashMap);
        TIMESTAMP = SERVER_VALUES;
    }
}

// Stand-in for androidx.activity.result.ActivityResultRegistry's state as R8 left it (the served
// class keeps these private): registered callbacks, results waiting for a callback, saved results.
package result;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ResultRegistry {
    public final Map<String, ObserverEntry> callbacks = new HashMap<>();
    public final HashMap<String, Object> pendingResults = new HashMap<>();
    public final Bundle savedState = new Bundle();

    public void unregister(String key) {
        callbacks.remove(key);
        pendingResults.remove(key);
        savedState.remove(key);
    }
}

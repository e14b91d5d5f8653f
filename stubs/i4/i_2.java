// Stand-in for the R8-named fetch Continuation of ConfigFetchHandler.fetch(long). No Remote Config server can be
// reached here, so a fetch brings no newer values: the fetched cache stays as it is.
package i4;

import android.util.Log;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import java.util.Map;

public final class i_2 implements Continuation<Object, Task<Object>> {
    private final ConfigFetchHandler handler;

    /**
     * The interval and headers are ignored, whereas the real fetch continuation uses them to
     * decide whether to fetch and what to send.
     */
    public i_2(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.handler = handler;
    }

    @Override
    public Task<Object> then(Task<Object> cachedFetch) {
        Log.i("FirebaseRemoteConfig", "Remote Config stand-in: no server here, fetch brings no newer values.");
        return Tasks.forResult(cachedFetch.getResult());
    }
}

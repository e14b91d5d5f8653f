/*
 * Keeps one process-wide online flag in a MutableLiveData that update refreshes from
 * ConnectivityManager.
 */
package state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.lifecycle.MutableLiveData;

/** Whether the device is online; the screens reload plans and customer info when it is. */
public final class AppState {
    public static final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    private AppState() {
    }

    /** Sets the online state from the system, notifying observers only on a change. */
    public static void update(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        Boolean online = info != null && info.isConnected();
        // Boolean.equals is false against null, so the first call always sets a value, offline
        // included; later calls notify only when the flag flips. setValue must run on the main
        // thread.
        if (!online.equals(liveData.getValue())) {
            liveData.setValue(online);
        }
    }
}

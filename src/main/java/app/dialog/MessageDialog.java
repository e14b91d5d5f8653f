/*
 * Logs an analytics event with one string parameter; it shows no UI.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports one of the app's events to analytics: event name, then the value put under the key. */
public final class MessageDialog {
    public final Context context;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * The value comes before the key: show("save", "ok", "result") logs "save" with result = "ok".
     */
    public void show(String event, String value, String key) {
        Bundle params = new Bundle();
        params.putString(key, value);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }
}

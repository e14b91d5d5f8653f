package app.dialog;

import android.content.Context;
import android.util.Log;

/** Logs one of the app's event reports (event name, value, key) under the tag "MessageDialog". */
public final class MessageDialog {
    public final Context context;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public void show(String event, String value, String key) {
        Log.d("MessageDialog", event + " {" + key + "=" + value + "}");
    }
}

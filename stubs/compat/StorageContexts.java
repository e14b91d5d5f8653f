// Stand-in for firebase-common's DirectBootUtils.createDeviceProtectedStorageContext: hands on to
// androidx ContextCompat, keeping the context itself where there is no device-protected storage.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class StorageContexts {
    public static Context createDeviceProtectedStorageContext(Context context) {
        Context storage = ContextCompat.createDeviceProtectedStorageContext(context);
        return storage != null ? storage : context;
    }
}

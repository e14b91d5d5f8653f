/*
 * Decides once, at construction, whether data collection is enabled for a named app. A stored
 * preference wins, then the application's manifest meta-data, then a default of true. Both sources
 * are read through a device-protected storage context.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import compat.StorageContexts;

public final class DataCollectionState {
    public final boolean dataCollectionEnabled;

    public DataCollectionState(Context context, String name) {
        Context deviceProtectedStorageContext = StorageContexts.createDeviceProtectedStorageContext(context);
        // Names the preferences file as a fixed prefix plus the app name, so each app name has its
        // own setting; mode 0 keeps the file private.
        SharedPreferences sharedPreferences =
                deviceProtectedStorageContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + name, 0);
        boolean fromPreferences = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            dataCollectionEnabled =
                    sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Falls back to manifest meta-data. If the package manager, application info or bundle
            // is null, or the key is absent, the result stays true.
            try {
                PackageManager packageManager = deviceProtectedStorageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(
                                    deviceProtectedStorageContext.getPackageName(),
                                    PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null
                                && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            fromPreferences = bundle.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Ignore
            }
            dataCollectionEnabled = fromPreferences;
        }
    }
}

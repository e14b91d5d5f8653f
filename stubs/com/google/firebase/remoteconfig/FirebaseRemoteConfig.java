// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served). Values come from the
// defaults set from res/xml/remote_config_defaults.xml; no server can be reached, so a fetch brings no newer values.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.executor = FirebaseExecutors.directExecutor();
        this.fetchHandler = new ConfigFetchHandler(executor, new ConfigCacheClient(),
                new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /**
     * Gives null until RemoteConfigComponent.getDefault has run; Firebase Remote Config gets the
     * default app's instance instead.
     */
    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Nothing newer was fetched, so nothing is activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The value of the key (the defaults are the active values here), else "". */
    public String getString(String key) {
        ConfigContainer defaults = defaultConfigsCache.getBlocking();
        return defaults != null ? defaults.configs.optString(key, "") : "";
    }
}

// Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config is not served): keeps one
// ConfigContainer in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigContainer container;

    @SuppressWarnings("rawtypes")
    public Task put(ConfigContainer configContainer) {
        // Kept in memory only; Remote Config also writes it to a file.
        this.container = configContainer;
        return Tasks.forResult(configContainer);
    }

    @SuppressWarnings("rawtypes")
    public Task get() {
        return Tasks.forResult(container);
    }

    public ConfigContainer getBlocking() {
        return container;
    }
}

// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config is not served): hands out the default
// instance.
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    private final Context context;

    public RemoteConfigComponent(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (FirebaseRemoteConfig.instance == null || FirebaseRemoteConfig.instance.context != context) {
            FirebaseRemoteConfig.instance = new FirebaseRemoteConfig(context);
        }
        return FirebaseRemoteConfig.instance;
    }
}

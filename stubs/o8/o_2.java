// Stand-in for the R8-named Callable of FirebaseRemoteConfig.setConfigSettingsAsync: saves the settings in the config metadata.
package o8;

import c1.y_2;
import java.util.concurrent.Callable;
import z9.b_2;

public final class o_2 implements Callable<Void> {
    private final b_2 remoteConfig;
    private final y_2 settings;

    public o_2(int kind, b_2 remoteConfig, y_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}

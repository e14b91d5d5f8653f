/*
 * When the fetch completes, reads the active imageApiModels string, saves it, and publishes the
 * parsed config through StatusHelper.
 */
package app.firebase;

import android.util.Log;
import app.data.AppPreferences;
import app.status.StatusHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.torravex.art.fantasy.bean.FireBaseConfig;

/**
 * The app's completion listener of the remote config fetch-and-activate: stores the config JSON in the preference
 * "imageApiModels" that every screen reads and hands the parsed config to the Home tab.
 */
public final class RemoteConfigListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        // The value is read whether or not the task succeeded, so a failed fetch still uses
        // whatever value is currently active.
        String config = FirebaseRemoteConfig.getInstance().getString("imageApiModels");
        if (config.length() > 0) {
            AppPreferences.save(config, "imageApiModels");
            // The string is saved before it is parsed, so JSON that Gson rejects is still stored
            // when the parse throws.
            StatusHelper.INSTANCE.setValue(new Gson().fromJson(config, FireBaseConfig.class));
        } else {
            Log.w("ArtFantasy", "remote config has no imageApiModels", task.getException());
        }
    }
}

/*
 * Exposes a lifecycle callbacks object, which does nothing until it is passed to
 * Application.registerActivityLifecycleCallbacks. Its created and resumed callbacks hand the
 * activity to AppState.update, and every other event is ignored.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.lifecycle.LiveData;
import state.AppState;

/** Refreshes the online state whenever a screen is created or resumed. */
public final class ActivityTracker {
    /**
     * This is the same LiveData object as AppState.liveData, so observing it here observes the
     * AppState value.
     */
    public static final LiveData<Boolean> liveData = AppState.liveData;

    public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppState.update(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resume runs again each time a screen comes back, so the state is refreshed on every
            // return, not only at creation. A newly created screen gets two updates, one from
            // create and one from resume.
            AppState.update(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ActivityTracker() {
    }
}

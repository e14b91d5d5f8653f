/*
 * Pauses the analytics logger under the "app_in_background" key while the app is in the background
 * and resumes it when the app returns.
 */
package app.auth;

import connection.AnalyticsLogger;
import connection.StateStore;

import core.base.AppStateListener;

public final class AppBackgroundListener implements AppStateListener {

    public final StateStore stateStore;

    public AppBackgroundListener(AnalyticsLogger logger) {
        stateStore = logger;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        // The cast holds because the constructor only ever stores an AnalyticsLogger.
        AnalyticsLogger logger = (AnalyticsLogger) stateStore;
        if (inBackground) {
            logger.pause("app_in_background");
        } else {
            logger.resume("app_in_background");
        }
    }
}

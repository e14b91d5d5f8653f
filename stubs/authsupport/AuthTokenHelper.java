// Stand-in for firebase-auth's IdTokenListenersCountChangedListener / token refresher (not served).
package authsupport;

import core.base.AuthStateChecker;

public class AuthTokenHelper {
    public final AuthStateChecker app;
    public int listenerCount;
    public boolean paused;
    public final RetryHandler retryHandler = new RetryHandler();

    public AuthTokenHelper(AuthStateChecker app) {
        this.app = app;
    }
}

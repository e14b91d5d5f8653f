// Stand-in for Firebase Realtime Database's core.DatabaseConfig (the database client is not served).
package engine;

import app.auth.AuthFlowFactory;
import core.base.AuthStateSource;

public final class DatabaseConfig {
    public final RunLoop runLoop = new RunLoop();
    public AuthStateSource app;
    public AuthFlowFactory uiFactory;
    public AuthFlowFactory backgroundFactory;
    public String sessionKey;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}

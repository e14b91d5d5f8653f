/*
 * Keeps one DatabaseInstanceEntry per RepoInfo key. The first request for a key builds a
 * DatabaseConfig that carries the app's auth source and two auth flow factories, and later
 * requests return the cached entry. getInstance is synchronized, so concurrent callers for one key
 * share a single entry.
 */
package app.database;

import app.auth.AuthFlowFactory;
import core.base.AuthStateSource;
import engine.DatabaseConfig;
import engine.RepoInfo;
import deferred.TaskRegistry;

import java.util.HashMap;

public final class DatabaseRegistry {
    public final AuthStateSource app;
    public final AuthFlowFactory uiFactory;
    public final AuthFlowFactory backgroundFactory;
    public final HashMap instances = new HashMap();

    /**
     * The first task registry feeds the factory built with flag 1 (uiFactory), and the second
     * feeds the one built with flag 0.
     */
    public DatabaseRegistry(AuthStateSource authStateSource, TaskRegistry taskRegistry, TaskRegistry taskRegistry2) {
        this.app = authStateSource;
        this.uiFactory = new AuthFlowFactory(taskRegistry, 1);
        this.backgroundFactory = new AuthFlowFactory(taskRegistry2, 0);
    }

    public final synchronized DatabaseInstanceEntry getInstance(RepoInfo key) {
        DatabaseInstanceEntry entry = (DatabaseInstanceEntry) this.instances.get(key);
        if (entry == null) {
            DatabaseConfig config = new DatabaseConfig();

            app.ensureUsable();
            // Only a non-default app name becomes the config's session key; "[DEFAULT]" leaves it
            // unset.
            if (!"[DEFAULT]".equals(app.name)) {
                app.ensureUsable();
                config.setSessionKey(app.name);
            }
            AuthStateSource owner = app;
            synchronized (config) {
                config.app = owner;
            }
            config.uiFactory = uiFactory;
            config.backgroundFactory = backgroundFactory;

            entry = new DatabaseInstanceEntry(key, config);
            instances.put(key, entry);
        }
        return entry;
    }
}

/*
 * Pairs a repository key with its configuration; repo starts null until other code assigns it.
 */
package app.database;

import engine.DatabaseConfig;
import engine.Repo;
import engine.RepoInfo;

public final class DatabaseInstanceEntry {
    public final RepoInfo key;
    public final DatabaseConfig config;
    public Repo repo;

    public DatabaseInstanceEntry(RepoInfo key, DatabaseConfig config) {
        this.key = key;
        this.config = config;
    }
}

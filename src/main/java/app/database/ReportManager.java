/*
 * Each instance builds its own DatabaseReference when constructed, at the empty path of the repo
 * from Repo.fromSetting.
 */
package app.database;

import engine.Path;
import engine.Repo;

/**
 * The report database of ResultImageActivity: repo is the reference at the database root (the
 * database URL setting, see engine.Repo).
 */
public final class ReportManager {
    public final DatabaseReference repo = new DatabaseReference(Repo.fromSetting(), new Path(""));
}

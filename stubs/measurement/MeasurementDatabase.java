// Stand-in for Google Analytics for Firebase's (measurement) internal database; not served.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class MeasurementDatabase extends MeasurementClient {
    public SQLiteDatabase database;
    public final MeasurementLogger logger = new MeasurementLogger();

    public void checkInitialized() {
        if (database == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }
}

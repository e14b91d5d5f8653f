// Stand-in for Google Analytics for Firebase's (measurement) internal logger; not served.
package measurement;

import android.util.Log;

import java.util.Arrays;

public class MeasurementLogger {
    public final Level detailLog = new Level(Log.VERBOSE);
    public final Level errorLog = new Level(Log.ERROR);

    public static LogTag tagAppId(String appId) {
        return new LogTag(appId);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithAppId(LogTag tag, String message, Object value) {
            log(message + ": " + tag + ", " + value);
        }

        public void logWithArgs(String message, Object a, Object b, Object c) {
            log(message + ": " + Arrays.asList(a, b, c));
        }
    }
}

// Stand-in for Google Mobile Ads' internal logger (zzm); the ads SDK is not served.
package adutil;

import android.util.Log;

public final class AdLogger {
    public static void logThrowable(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logMessage(String message) {
        Log.d("Ads", message);
    }
}

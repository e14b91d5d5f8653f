// Stand-in for Firebase Realtime Database's LogWrapper (the database client is not served).
package connection;

import android.util.Log;

public class ErrorLogger {
    public void error(String message) {
        Log.e("RepoOperation", String.valueOf(message));
    }
}

// Stand-in for Firebase Realtime Database's TokenProvider.GetTokenCompletionListener holder as R8
// left it: the token result, and the executor and logger that report a failure.
package tokens;

import connection.ErrorLogger;

import java.util.concurrent.ScheduledExecutorService;

public class AuthTaskSource {
    public ScheduledExecutorService executor;
    public ErrorLogger logger;
    public String token;

    public void onToken(String token) {
        this.token = token;
    }
}

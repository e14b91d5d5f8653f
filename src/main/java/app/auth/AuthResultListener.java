/*
 * Turns the outcome of a token task into a call on an AuthTaskSource. Success hands over the token
 * string, and failure either yields a null token or posts an error report on the source's
 * executor.
 */
package app.auth;

import app.errors.NullCallException;

import authresult.AuthTokenResult;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import connection.ErrorLogger;

import core.base.UnavailableException;

import java.util.concurrent.Executor;

import tokens.AuthTaskSource;
import tokens.ErrorReporter;

public final class AuthResultListener implements OnSuccessListener, OnFailureListener {
    public final AuthTaskSource result;

    public AuthResultListener(AuthTaskSource taskCompletionSource, int kind) {
        result = taskCompletionSource;
    }

    @Override
    public final void onFailure(Exception e) {
        // These two exception types count as "no token" rather than as errors.
        if ((e instanceof UnavailableException) || (e instanceof NullCallException)) {
            result.onToken(null);
            return;
        }
        String message = e.getMessage();
        Executor executor = result.executor;
        ErrorLogger errorLogger = result.logger;
        // The report runs on the source's executor, not on the thread that delivered the failure,
        // and the message it carries may be null.
        executor.execute(new ErrorReporter(errorLogger, message, 0));
    }

    @Override
    public final void onSuccess(Object obj) {
        String accessToken = ((AuthTokenResult) obj).token;
        result.onToken(accessToken);
    }
}

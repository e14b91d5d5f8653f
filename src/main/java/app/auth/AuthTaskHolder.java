/*
 * Pairs an executor with a callback; AuthStateTask adds one of these to the FirebaseAuth instance
 * for each auth flow.
 */
package app.auth;

import java.util.concurrent.ExecutorService;

import tokens.TaskCallback;

public final class AuthTaskHolder {

    public final ExecutorService executor;
    public final TaskCallback callback;

    public AuthTaskHolder(ExecutorService executorService, TaskCallback taskCallback) {
        executor = executorService;
        callback = taskCallback;
    }
}

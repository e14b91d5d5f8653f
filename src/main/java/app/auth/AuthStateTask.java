/*
 * Runs when a deferred auth task result arrives. In its non-zero mode it registers the stored
 * callback and executor with the FirebaseAuth instance from that result. It then keeps the
 * token-refresh helper's listener count in step with that registration, starting or cancelling the
 * scheduled refresh.
 */
package app.auth;

import authsupport.AuthTokenHelper;
import authsupport.FirebaseAuthHolder;
import authsupport.RetryHandler;

import com.google.firebase.auth.FirebaseAuth;

import compat.ProviderWrapper;

import config.AuthConfig;

import core.base.AuthStateChecker;
import core.base.AuthStateUtil;

import deferred.TaskResult;
import deferred.TaskSupplier;

import java.util.concurrent.ExecutorService;

import tokens.TaskCallback;

public final class AuthStateTask implements TaskSupplier {

    public final int mode;

    public final ExecutorService executor;
    public final TaskCallback callback;

    public AuthStateTask(AuthConfig authConfig, TaskCallback taskCallback, int mode) {
        this.mode = mode;
        // AuthConfig is stored as the ExecutorService that is later passed to AuthTaskHolder.
        executor = authConfig;
        callback = taskCallback;
    }

    @Override
    public final void handle(TaskResult taskResult) {
        switch (mode) {
            case 0:
                ProviderWrapper.check(taskResult.get());
                throw null;
            default:
                final FirebaseAuthHolder authHolder = (FirebaseAuthHolder) taskResult.get();
                final AuthTaskHolder authTaskHolder = new AuthTaskHolder(executor, callback);
                final FirebaseAuth firebaseAuth = (FirebaseAuth) authHolder;
                firebaseAuth.c.add(authTaskHolder);
                AuthTokenHelper authTokenHelper;
                // Locking on the FirebaseAuth object ensures its AuthTokenHelper is created only
                // once, even if several tasks reach this point together.
                synchronized (firebaseAuth) {
                    if (firebaseAuth.r == null) {
                        AuthStateChecker authStateChecker = firebaseAuth.a;
                        AuthStateUtil.requireNonNull(authStateChecker);
                        firebaseAuth.r = new AuthTokenHelper(authStateChecker);
                    }
                    authTokenHelper = firebaseAuth.r;
                }
                // Example: the first registration gives size 1 while listenerCount is 0, so the
                // count becomes 1 and a refresh is scheduled unless the helper is paused. If size
                // drops to 0 while the count is nonzero, the pending refresh task is removed.
                int size = firebaseAuth.c.size();
                if (size > 0 && authTokenHelper.listenerCount == 0) {
                    authTokenHelper.listenerCount = size;
                    if (authTokenHelper.listenerCount > 0 && !authTokenHelper.paused) {
                        authTokenHelper.retryHandler.schedule();
                    }
                } else if (size == 0 && authTokenHelper.listenerCount != 0) {
                    RetryHandler retryHandler = authTokenHelper.retryHandler;
                    retryHandler.handler.removeCallbacks(retryHandler.refreshTask);
                }
                // Assigned on every path so that the count always matches the current size.
                authTokenHelper.listenerCount = size;
                return;
        }
    }
}

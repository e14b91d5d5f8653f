/*
 * Creates auth flows over a TaskRegistry. Construction registers a TaskCallbackAdapter with the
 * registry, and each createAuthFlow call queues an AuthStateTask that runs once the registry's
 * provider is available. The constructor's mode picks both the adapter kind and the task mode that
 * createAuthFlow uses.
 */
package app.auth;

import config.AuthConfig;

import deferred.TaskRegistry;

import java.util.concurrent.atomic.AtomicReference;

import providers.TaskCallbackAdapter;
import providers.TaskProvider;

import tokens.AuthTaskFactory;
import tokens.TaskCallback;

public final class AuthFlowFactory implements AuthTaskFactory {

    public final int mode;
    public final TaskRegistry authFlowFactory;
    public final AtomicReference atomicReference;

    public AuthFlowFactory(TaskRegistry taskRegistry, int mode) {
        this.mode = mode;
        // Mode 1 registers adapter kind 15; every other mode registers kind 14.
        if (mode != 1) {
            authFlowFactory = taskRegistry;
            atomicReference = new AtomicReference<>();
            TaskCallbackAdapter taskCallbackAdapter = new TaskCallbackAdapter(this, 14);
            ((TaskProvider) taskRegistry).whenAvailable(taskCallbackAdapter);
            return;
        }
        authFlowFactory = taskRegistry;
        atomicReference = new AtomicReference<>();
        TaskCallbackAdapter taskCallbackAdapter = new TaskCallbackAdapter(this, 15);
        ((TaskProvider) taskRegistry).whenAvailable(taskCallbackAdapter);
    }

    public final void createAuthFlow(AuthConfig authConfig, TaskCallback taskCallback) {
        final TaskRegistry authFlowFactory = this.authFlowFactory;
        // Only mode 0 yields task mode 0. Any other mode, including 1, yields task mode 2, which
        // AuthStateTask handles by attaching the callback to FirebaseAuth.
        switch (mode) {
            case 0:
                {
                    final AuthStateTask authStateTask = new AuthStateTask(authConfig, taskCallback, 0);
                    ((TaskProvider) authFlowFactory).whenAvailable(authStateTask);
                    return;
                }
            default:
                {
                    final AuthStateTask authStateTask = new AuthStateTask(authConfig, taskCallback, 2);
                    ((TaskProvider) authFlowFactory).whenAvailable(authStateTask);
                    return;
                }
        }
    }
}

// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (not served): anonymous sign-in gives a local user
// whose ID token is a local one; nothing goes over the network.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;
    /** The reCAPTCHA config (read by Firebase Auth internals merged into NavigationHelper); none here. */
    public j1.a_2 j;
    /** The app, the ID-token listeners and the token refresher (read by the Firebase Auth internals in app.auth.AuthStateTask). */
    public core.base.AuthStateChecker a = new core.base.AuthStateChecker();
    public final java.util.List<Object> c = new java.util.concurrent.CopyOnWriteArrayList<>();
    public authsupport.AuthTokenHelper r;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The user is made locally and the task is complete on return; Firebase Auth creates the user
     * through a server call.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }
}

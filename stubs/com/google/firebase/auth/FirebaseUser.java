// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (not served): a local anonymous user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return true;
    }

    /** The local ID token of this user (the same one every time). */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored here; Firebase Auth fetches a new token when it is true.
        return Tasks.forResult(new GetTokenResult("local-id-token." + uid));
    }
}

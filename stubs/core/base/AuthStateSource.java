// Stand-in for the FirebaseApp members that Firebase Realtime Database's component reads (the
// database client is not served): the app name and the "not deleted" check.
package core.base;

public class AuthStateSource {
    public String name = "[DEFAULT]";
    private boolean deleted;

    /**
     * Nothing sets deleted, so this never throws here; FirebaseApp throws once delete() has run.
     */
    public void ensureUsable() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}

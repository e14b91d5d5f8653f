// Stand-in for Firebase Realtime Database's snapshot.ChildKey (the database client is not served).
package snapshot;

public final class ChildKey {
    public final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }
}

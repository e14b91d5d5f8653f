// Stand-in for Firebase Realtime Database's PersistentConnection (the database client is not
// served): interrupt / resume the connection for a reason.
package connection;

public interface AnalyticsLogger extends StateStore {
    void pause(String reason);

    void resume(String reason);
}

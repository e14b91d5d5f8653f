// Stand-in for Firebase Realtime Database's OffsetClock (the database client is not served): the
// local time, with no server offset known.
package engine;

public final class ServerClock {
    public long millis() {
        return System.currentTimeMillis();
    }
}

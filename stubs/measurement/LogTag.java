// Stand-in for Google Analytics for Firebase's (measurement) internal app-id log tag; not served.
package measurement;

public final class LogTag {
    public final String appId;

    public LogTag(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return String.valueOf(appId);
    }
}

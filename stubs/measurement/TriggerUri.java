// Stand-in for Google Analytics for Firebase's (measurement) trigger-URI parcel; not served.
package measurement;

public final class TriggerUri {
    public final String uri;
    public final long timestampMillis;
    public final int source;

    public TriggerUri(String uri, long timestampMillis, int source) {
        this.uri = uri;
        this.timestampMillis = timestampMillis;
        this.source = source;
    }
}

// Stand-in for FirebaseRemoteConfigSettings and its Builder (R8-named; firebase-config is not served).
package c1;

public final class y_2 {
    /** minimumFetchIntervalInSeconds */
    public long b = 43200L;

    public y_2() {
    }

    public y_2(y_2 builder) {
        this.b = builder.b;
    }
}

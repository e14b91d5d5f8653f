// Stand-in for Google Analytics for Firebase's (measurement) internal config flags; not served, so
// every flag reads off.
package measurement;

public class MeasurementFlags {
    public static final String TRIGGER_URIS_ENABLED = "measurement.trigger_uris";

    public boolean isFeatureEnabled(String appId, String flag) {
        return false;
    }
}

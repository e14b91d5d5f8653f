// Stand-in for Google Analytics for Firebase's (measurement) internal app metadata; not served.
package measurement;

public class AppMetadata {
    public String appId;
}

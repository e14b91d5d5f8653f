// Stand-in for Google Analytics for Firebase's (measurement) internal service holder; not served.
package measurement;

public class ServiceHolder {
    public final MeasurementService service = new MeasurementService();
}

// Stand-in for Google Analytics for Firebase's (measurement) internal request parcel; not served.
package request;

public class MeasurementRequest {
}

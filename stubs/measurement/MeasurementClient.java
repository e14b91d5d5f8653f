// Stand-in for Google Analytics for Firebase's (measurement) internal worker-thread component; not served.
package measurement;

public class MeasurementClient {
    public void checkOnWorkerThread() {
    }
}

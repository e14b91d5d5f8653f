// Stand-in for Google Analytics for Firebase's (measurement) internal service (zzio); not served.
package measurement;

public class MeasurementService {
    public final MeasurementClient measurementClient = new MeasurementClient();
    public final MeasurementDatabase database = new MeasurementDatabase();
    private final MeasurementFlags config = new MeasurementFlags();
    private final MeasurementLogger logger = new MeasurementLogger();

    public static void checkRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void ensureStarted() {
    }

    public MeasurementClient getScheduler() {
        return measurementClient;
    }

    public MeasurementFlags getConfig() {
        return config;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }
}

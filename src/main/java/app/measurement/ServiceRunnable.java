/*
 * Captures the arguments of a user-property update so it can run later on whichever thread
 * executes it, forwarding them unchanged to setUserPropertyInternal on the captured manager.
 */
package app.measurement;

public final class ServiceRunnable implements Runnable {
    public final MeasurementEventManager service;
    public final String packageName;
    public final String origin;
    public final Object payload;
    public final long timestamp;

    public ServiceRunnable(
            MeasurementEventManager service,
            String packageName,
            String origin,
            Object payload,
            long timestamp
    ) {
        this.service = service;
        this.packageName = packageName;
        this.origin = origin;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // Nothing is checked here; the manager receives the values exactly as captured, nulls
        // included.
        service.setUserPropertyInternal(packageName, origin, payload, timestamp);
    }
}

/*
 * Defers a user property write to the worker by holding the arguments and passing them to
 * setUserPropertyInternal.
 */
package app.measurement;

/**
 * Sets a user property on the worker thread, for setUserPropertyWithValidation.
 */
public final class ErrorEventListenerTask implements Runnable {
    public final MeasurementEventManager owner;
    public final String origin;
    public final String name;
    public final Object value;
    public final long timestamp;

    public ErrorEventListenerTask(MeasurementEventManager owner, String origin, String name, Object value, long timestamp) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The timestamp fixed at construction is passed on as is, not read when the task runs.
        this.owner.setUserPropertyInternal(this.origin, this.name, this.value, this.timestamp);
    }
}

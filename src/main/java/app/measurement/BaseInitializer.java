/*
 * Lifecycle base for components. The constructor adds one to the manager's initialization count,
 * and initialize() marks the component ready once unless isDisabled() is true, counting each start
 * in activeOperations. checkInitialized() guards callers.
 */
package app.measurement;

public abstract class BaseInitializer
        extends AnalyticsBase {
    public boolean initialized;

    public abstract boolean isDisabled();

    public final void checkInitialized() {
        if (this.initialized) return;
        throw new IllegalStateException("Not initialized");
    }

    public BaseInitializer(MeasurementManager measurementManager) {
        super(measurementManager);
        ++this.manager.initializationCount;
    }

    public final void initialize() {
        if (!this.initialized) {
            if (!this.isDisabled()) {
                this.manager.activeOperations.incrementAndGet();
                this.initialized = true;
                return;
            }
            // While disabled, initialized stays false, so a later call returns quietly again
            // instead of throwing.
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public void performSetup() {
    }
}

/*
 * Component with a one-time initialization guard that raises IllegalStateException on a second
 * attempt. Creating one increments the host manager's initializationCount, and completing
 * initialization increments its activeOperations counter.
 */
package app.measurement;

public abstract class InitializableComponent extends AnalyticsComponent {
    public boolean initialized;

    public abstract boolean performInitialization();

    public InitializableComponent(MeasurementManager host) {
        super(host);
        // Every subclass instance adds one during construction, before any initialization happens.
        this.manager.initializationCount++;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Order matters here: the beforeInitialize hook runs first, and only then is the manager's
     * counter bumped and the flag set. An exception from the hook leaves the component
     * uninitialized.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        beforeInitialize();
        this.manager.activeOperations.incrementAndGet();
        this.initialized = true;
    }

    public void beforeInitialize() {
    }

    /**
     * Only a false return from performInitialization sets initialized and bumps activeOperations.
     * On a true return the flag stays false, so isInitialized reports false and a later call is
     * not rejected.
     */
    public final void initializeIfNeeded() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!performInitialization()) {
            this.manager.activeOperations.incrementAndGet();
            this.initialized = true;
        }
    }
}

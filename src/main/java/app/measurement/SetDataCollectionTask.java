/*
 * Runnable that sets the manager's default data collection flag, logs how the new state compares
 * with the earlier ones, then asks the owner to update its scion state.
 */
package app.measurement;

public final class SetDataCollectionTask implements Runnable {

    public final boolean enabled;

    public final MeasurementEventManager owner;

    public SetDataCollectionTask(MeasurementEventManager measurementEventManager, boolean z) {
        owner = measurementEventManager;
        enabled = z;
    }

    @Override
    public final void run() {
        MeasurementEventManager owner = this.owner;
        MeasurementManager analytics = owner.manager;
        // Both states are captured before the write, so they hold the values from before this
        // change.
        boolean wasDefaultEnabled = analytics.isDataCollectionEnabled();
        boolean wasActualEnabled = analytics.isEnabled();

        owner.manager.dataCollectionEnabled = enabled;
        if (wasActualEnabled == enabled) {
            owner.manager.getLogger().infoLogger.log("Default data collection state already set to", enabled);
        }

        // Warns when the default matches its earlier value or disagrees with the actual status;
        // with wasDefaultEnabled true, the first test holds if isDataCollectionEnabled still
        // reports true.
        if (owner.manager.isDataCollectionEnabled() == wasDefaultEnabled || owner.manager.isDataCollectionEnabled() != owner.manager.isEnabled()) {
            owner.manager.getLogger().warnLogger.log("Default data collection is different than actual status", enabled, wasDefaultEnabled);
        }

        owner.updateScionState();
    }
}

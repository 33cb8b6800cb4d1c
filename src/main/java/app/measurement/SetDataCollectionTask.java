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
        Analytics analytics = owner.analytics;
        // Both states are captured before the default is overwritten, so the checks below compare
        // old against new.
        boolean wasDefaultEnabled = analytics.getDefaultCollectionEnabled();
        boolean wasActualEnabled = analytics.getActualCollectionEnabled();

        owner.analytics.dataCollectionDefault = enabled;
        if (wasActualEnabled == enabled) {
            owner.analytics.getLogger().infoLogger.log("Default data collection state already set to", enabled);
        }

        if (owner.analytics.getDefaultCollectionEnabled() == wasDefaultEnabled || owner.analytics.getDefaultCollectionEnabled() != owner.analytics.getActualCollectionEnabled()) {
            owner.analytics.getLogger().warnLogger.log("Default data collection is different than actual status", enabled, wasDefaultEnabled);
        }

        // The scion state is updated whichever messages were logged above.
        owner.updateScionState();
    }
}

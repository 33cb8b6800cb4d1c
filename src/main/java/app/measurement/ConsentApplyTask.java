package app.measurement;

/**
 * Applies consent that withdraws something granted before: collection is updated and the local
 * records kept under the old consent are dropped before the new settings are stored.
 */
public final class ConsentApplyTask implements Runnable {
    public final MeasurementEventManager owner;
    public final ConsentSettings settings;
    public final long timestamp;
    public final int source;
    public final long sequence;
    public final boolean force;

    public ConsentApplyTask(MeasurementEventManager owner, ConsentSettings settings, long timestamp, int source, long sequence,
            boolean force) {
        this.owner = owner;
        this.settings = settings;
        this.timestamp = timestamp;
        this.source = source;
        this.sequence = sequence;
        this.force = force;
    }

    @Override
    public final void run() {
        this.owner.updateDataCollectionState(this.settings);
        MeasurementEventManager.applyConsentSettings(this.owner, this.settings, this.source, this.sequence, true, this.force);
    }
}

/*
 * Processes one ConfigResult on the batch config: prepares the config, checks the thread,
 * initialization and a non-empty package name, then hands the result to processResult.
 */
package app.measurement;

import common.Preconditions;

public final class UploadTask2 implements Runnable {
    public final MeasurementService owner;
    public final ConfigResult event;

    @Override
    public final void run() {
        // Preparation runs before the thread and initialization checks.
        owner.batchConfig.prepare();
        BatchConfig storeContext = owner.batchConfig;
        ConfigResult eventParcel2 = event;
        storeContext.getScheduler().checkThread();
        storeContext.checkInitialized();
        // An empty package name stops processing before processResult runs.
        Preconditions.checkNotEmpty(eventParcel2.packageName);
        storeContext.processResult(eventParcel2);
    }

    public UploadTask2(MeasurementService owner, ConfigResult event) {
        this.owner = owner;
        this.event = event;
    }
}

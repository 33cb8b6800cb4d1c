/*
 * Runnable that captures a reference, two strings and a flag, then on the config manager's worker
 * thread builds event parameters and runs or queues a ClientTask with them.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionRunnable implements Runnable {
    public final MeasurementEventManager owner;
    public final AtomicReference cache;
    public final String appId;
    public final String origin;
    public final boolean enabled;

    public ConnectionRunnable(MeasurementEventManager measurementEventManager, AtomicReference atomicReference, String str, String str2, boolean z) {
        this.owner = measurementEventManager;
        this.cache = atomicReference;
        this.appId = str;
        this.origin = str2;
        this.enabled = z;
    }

    /**
     * Field values are copied into locals before the checks so the ClientTask receives exactly
     * what this runnable was built with.
     */
    @Override
    public final void run() {
        MeasurementEventManager measurementEventManager = this.owner;
        AppMeasurementImpl configManager = measurementEventManager.manager.getConfigManager();
        AtomicReference atomicReference = this.cache;
        String str = this.appId;
        String str2 = this.origin;
        boolean z = this.enabled;
        configManager.checkOnWorkerThread();
        configManager.checkInitialized();
        // The thread and initialization checks must come first, since building the parameters
        // assumes both hold.
        ConfigResult eventParams = configManager.buildEventParams(false);
        configManager.runOrQueue(new ClientTask(configManager, atomicReference, str, str2, eventParams, z));
    }
}

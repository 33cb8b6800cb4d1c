/*
 * Looks up one string flag and hands the value to another thread through a shared AtomicReference.
 * The reference is also the monitor: run holds it while setting the value and calls notify in a
 * finally block, so a thread waiting on that same object is woken even if the lookup throws.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads a string flag for the stored app instance id into a shared reference and wakes the
 * waiting thread.
 */
public final class AppIdFetchRunnable implements Runnable {
    public final MeasurementEventManager owner;
    public final AtomicReference result;

    @Override
    public final void run() {
        synchronized (result) {
            try {
                AtomicReference atomicReference = result;
                MeasurementConfig config = owner.manager.settings;
                String appInstanceId = owner.manager.getAppSettings().getAppId();
                FlagValue<String> _static = ConfigFlags.lastVisibility;
                // The flag is read without a config key when no app id is stored, and keyed by the
                // combined app id and flag name otherwise.
                if (config == null) {
                    throw null;
                } else if (appInstanceId == null) {
                    atomicReference.set((String) _static.get(null));
                } else {
                    // The combined string from the config source is passed to the flag's get as
                    // its lookup key.
                    String configSnapshot = config.configSource.combine(appInstanceId, _static.name);
                    atomicReference.set((String) _static.get(configSnapshot));
                }
            } finally {
                result.notify();
            }
        }
    }

    public AppIdFetchRunnable(MeasurementEventManager eventManager, AtomicReference atomicReference) {
        this.owner = eventManager;
        this.result = atomicReference;
    }
}

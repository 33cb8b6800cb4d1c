/*
 * Clears a conditional user property from a bundle with the keys DynamiteEventTask writes,
 * building the expired event and handing a new ConditionalEvent to the config manager's
 * sendConditionalUserProperty.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Clears a conditional user property on the worker thread, with the event to log for it.
 */
public final class ExpiredEventTask implements Runnable {
    public final MeasurementEventManager owner;
    public final Bundle params;

    public ExpiredEventTask(MeasurementEventManager owner, Bundle params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        MeasurementEventManager owner = this.owner;
        Bundle b = this.params;
        owner.checkInitialized();
        owner.checkOnWorkerThread();
        MeasurementManager manager = owner.manager;
        // When measurement is disabled nothing is built or sent.
        if (!manager.isEnabled()) {
            manager.getLogger().verboseLogger.log("Conditional property not cleared since app measurement is disabled");
            return;
        }
        // Only the property's name is read from the bundle.
        UserProperty property = new UserProperty(b.getString("name"), 0L, null, "");
        try {
            // If createEvent rejects the name with IllegalArgumentException, the catch below skips
            // sending the property entirely.
            AppEvent2 expired = manager.getNetworkManager().createEvent(b.getString("app_id"), b.getString("expired_event_name"),
                    b.getBundle("expired_event_params"), "", b.getLong("creation_timestamp"), true, true);
            // The bundle's origin is not used; the event is sent with an empty origin.
            manager.getConfigManager().sendConditionalUserProperty(new ConditionalEvent(b.getString("app_id"), "", property,
                    b.getLong("creation_timestamp"), b.getBoolean("active"), b.getString("trigger_event_name"), null,
                    b.getLong("trigger_timeout"), null, b.getLong("time_to_live"), expired));
        } catch (IllegalArgumentException e) {
            // an invalid event name was already logged
        }
    }
}

/*
 * Runs on the measurement worker. It turns a bundle of conditional property settings into a
 * UserProperty and three events, triggered, timed out and expired, each built from a name and a
 * params bundle. These go to the config manager as one ConditionalEvent. If measurement is
 * disabled, only a verbose line is logged and nothing is sent.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Sets a validated conditional user property on the worker thread: the property and its trigger,
 * timeout and expiry events go to the service connection (kept locally until it is bound).
 */
public final class ConditionalPropertySetTask implements Runnable {
    public final MeasurementEventManager owner;
    public final Bundle params;

    public ConditionalPropertySetTask(MeasurementEventManager owner, Bundle params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        MeasurementEventManager owner = this.owner;
        Bundle b = this.params;
        // Both checks come before any read of manager state.
        owner.checkInitialized();
        owner.checkOnWorkerThread();
        MeasurementManager manager = owner.manager;
        String name = b.getString("name");
        String origin = b.getString("origin");
        Object value = b.get("value");
        if (!manager.isEnabled()) {
            manager.getLogger().verboseLogger.log("Conditional property not set since app measurement is disabled");
            return;
        }
        UserProperty property = new UserProperty(name, b.getLong("triggered_timestamp"), value, origin);
        try {
            ClientInfo events = manager.getNetworkManager();
            String appId = b.getString("app_id");
            // If any of the three createEvent calls throws, the catch below ends the task, and no
            // part of the property is sent.
            AppEvent2 triggered = events.createEvent(appId, b.getString("triggered_event_name"), b.getBundle("triggered_event_params"), origin, 0L, true, true);
            AppEvent2 timedOut = events.createEvent(appId, b.getString("timed_out_event_name"), b.getBundle("timed_out_event_params"), origin, 0L, true, true);
            AppEvent2 expired = events.createEvent(appId, b.getString("expired_event_name"), b.getBundle("expired_event_params"), origin, 0L, true, true);
            // The app id goes into the event's name field, active starts as false, and the
            // timed-out event goes into the slot written as field 8.
            manager.getConfigManager().sendConditionalUserProperty(new ConditionalEvent(appId, origin, property,
                    b.getLong("creation_timestamp"), false, b.getString("trigger_event_name"), timedOut,
                    b.getLong("trigger_timeout"), triggered, b.getLong("time_to_live"), expired));
        } catch (IllegalArgumentException e) {
            // an invalid event name was already logged
        }
    }
}

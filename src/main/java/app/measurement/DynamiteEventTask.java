/*
 * Fetches conditional user properties from the bound service, converts each into a bundle and
 * sends the list back through the network manager's sendList. The list is created outside the try
 * so the finally block can deliver whatever was gathered. A missing service or a RemoteException
 * leaves it empty, and only a successful call restarts the idle-disconnect delay.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.config.EventCallback;
import measurement.AppMeasurementImpl;

/**
 * Asks the bound service for the conditional user properties of the package and origin and
 * answers the callback with them, one bundle each under the keys a conditional property is set
 * with (see ConditionalPropertySetTask). The callback is answered in every case, with an empty
 * list when nothing came back.
 */
public final class DynamiteEventTask implements Runnable {
    public final AppMeasurementImpl owner;
    public final String packageName;
    public final String origin;
    public final ConfigResult config;
    public final EventCallback callback;

    public DynamiteEventTask(AppMeasurementImpl owner, String packageName, String origin, ConfigResult config, EventCallback callback) {
        this.owner = owner;
        this.packageName = packageName;
        this.origin = origin;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ArrayList<Bundle> properties = new ArrayList<>();
        try {
            ConsentService service = this.owner.service;
            if (service == null) {
                this.owner.manager.getLogger().errorLogger.log("Failed to get conditional properties; not connected to service", this.packageName, this.origin);
                // This return still runs the finally block, so the callback gets the empty list.
                return;
            }
            List<ConditionalEvent> found = service.listConsents(this.packageName, this.origin, this.config);
            // A null reply is treated the same as no properties.
            if (found != null) {
                for (ConditionalEvent event : found) {
                    properties.add(toBundle(event));
                }
            }
            this.owner.scheduleUploadTimer();
        } catch (RemoteException e) {
            this.owner.manager.getLogger().errorLogger.log("Failed to get conditional properties; remote exception", this.packageName, this.origin, e);
        } finally {
            this.owner.manager.getNetworkManager().sendList(this.callback, properties);
        }
    }

    /** A conditional property as a bundle; its app id is held in the event's name. */
    private static Bundle toBundle(ConditionalEvent event) {
        // The long and boolean keys are always written, so an unset timestamp or timeout reads
        // back as 0 rather than being absent.
        Bundle b = new Bundle();
        b.putString("app_id", event.name);
        b.putString("origin", event.origin);
        b.putLong("creation_timestamp", event.creationTime);
        b.putBoolean("active", event.active);
        // Without a user property the bundle has no name, value or triggered_timestamp keys.
        if (event.property != null) {
            b.putString("name", event.property.name);
            Object value = event.property.getValue();
            // A null value leaves the "value" key out entirely.
            if (value != null) {
                ClientInfo.putValue(b, "value", value);
            }
            b.putLong("triggered_timestamp", event.property.timestamp);
        }
        if (event.triggerEventName != null) {
            b.putString("trigger_event_name", event.triggerEventName);
        }
        b.putLong("trigger_timeout", event.triggerTimeout);
        // Each event adds keys built from the prefix, for example timed_out_event_name and
        // timed_out_event_params.
        putEvent(b, "timed_out_event", event.timedEvent);
        putEvent(b, "triggered_event", event.triggeredEvent);
        b.putLong("time_to_live", event.timeToLive);
        putEvent(b, "expired_event", event.expiredEvent);
        return b;
    }

    private static void putEvent(Bundle b, String prefix, AppEvent2 event) {
        // A missing event adds no keys.
        if (event == null) {
            return;
        }
        b.putString(prefix + "_name", event.name);
        // Params are optional, so a bundle may carry an event name without its params.
        if (event.params != null) {
            b.putBundle(prefix + "_params", event.params.copyBundle());
        }
    }
}

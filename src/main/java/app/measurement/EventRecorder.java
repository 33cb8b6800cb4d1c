/*
 * Turns a bundle of event parameters into a URI-style string and caches it, with a wall-clock
 * timestamp, in the lifecycle handler's deferred attribution preferences. The other two methods
 * read that timestamp back to tell whether an entry exists and whether it has outlived the
 * configured maximum age.
 */
package app.measurement;

import android.net.Uri;
import android.net.Uri.Builder;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Set;

public final class EventRecorder {
    public final MeasurementManager manager;

    public EventRecorder(MeasurementManager service) {

        this.manager = service;

    }

    /**
     * Must run on the task scheduler's thread. Nothing is stored when measurement is disabled or
     * the bundle is empty.
     */
    public final void logEvent(String eventName, Bundle bundle) {
        String extracted;
        this.manager.getTaskScheduler().assertRunning();
        if (this.manager.isEnabled()) {
            if (bundle.isEmpty()) {
                extracted = null;
            } else {
                String validEventName;
                // An empty event name becomes "auto", so eventName "" with bundle {a:"1"} is
                // stored as "auto?a=1".
                if (eventName.isEmpty()) {
                    validEventName = "auto";
                } else {
                    validEventName = eventName;
                }
                Builder uriBuilder = new Builder();
                uriBuilder.path(validEventName);
                Set<String> keys = bundle.keySet();
                Iterator i = keys.iterator();

                Object key2;

                while (i.hasNext()) {
                    key2 = i.next();
                    // Each key's value is read with getString.
                    String key = (String) key2;
                    uriBuilder.appendQueryParameter(key, bundle.getString(key));
                }
                Uri compiled = uriBuilder.build();
                extracted = compiled.toString();
            }
            // The string and its timestamp are written one after the other, with the string first.
            if (!TextUtils.isEmpty(extracted)) {
                this.manager.getLifecycleHandler().deferredAttributionCache.setValue(extracted);
                this.manager.getLifecycleHandler().deferredAttributionCacheTimestamp.setValue(this.manager.clock.wallTimeMillis());

            }
        }


    }

    /**
     * The timestamp defaults to 0, so a positive value means an entry was stored at some point.
     */
    public final boolean hasPendingAttribution() {

        return this.manager.getLifecycleHandler().deferredAttributionCacheTimestamp.getValue() > 0L;
    }

    /**
     * Returns true only for an entry older than the deferredAttributionCacheMaxAge flag. For
     * example, with the entry stored at 1000, now 5000 and a max age of 3000, the age is 4000 >
     * 3000, so the result is true.
     */
    public final boolean shouldRetryAttribution() {
        if (!this.hasPendingAttribution()) {
            return false;
        }
        long cacheAge = this.manager.clock.wallTimeMillis() - this.manager.getLifecycleHandler().deferredAttributionCacheTimestamp.getValue();
        return cacheAge > this.manager.settings.getLongFlag(null, ConfigFlags.deferredAttributionCacheMaxAge);
    }
}

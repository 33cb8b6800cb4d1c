/*
 * Finishes deferred deep link retrieval at most once: a run that finds it unfinished counts an
 * attempt, and once storage reports pending attribution it logs the cached link as a campaign
 * event and sets the completion flag.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Delivers the deferred deep link the client cached (EventRecorder): its query parameters are
 * logged as a campaign event ("_cmp") once, and the retrieval is marked complete.
 */
public final class DeferredDeepLinkTask implements Runnable {
    public final MeasurementEventManager owner;

    public DeferredDeepLinkTask(MeasurementEventManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.owner.manager;
        MeasurementPrefs prefs = manager.getLifecycleHandler();
        if (prefs.deepLinkRetrievalComplete.getValue()) {
            manager.getLogger().verboseLogger.log("Deferred Deep Link already retrieved. Not fetching again.");
            return;
        }
        // Counted before the pending-attribution check, so runs that return early still add an
        // attempt.
        prefs.deepLinkRetrievalAttempts.setValue(prefs.deepLinkRetrievalAttempts.getValue() + 1L);
        if (!this.owner.storage.hasPendingAttribution()) {
            // Completion stays unset here, so a later run tries again.
            return;
        }
        String cached = prefs.deferredAttributionCache.getValue();
        if (!TextUtils.isEmpty(cached)) {
            Uri link = Uri.parse(cached);
            Bundle params = new Bundle();
            for (String name : link.getQueryParameterNames()) {
                params.putString(name, link.getQueryParameter(name));
            }
            // Set after the query loop, so it overwrites a query parameter of the same name.
            params.putString("_cis", "ddp");
            this.owner.logAppEvent("auto", "_cmp", params);
        }
        // Also reached with an empty cache, which ends retrieval without logging any event.
        prefs.deepLinkRetrievalComplete.setValue(true);
    }
}

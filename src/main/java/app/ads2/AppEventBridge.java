/*
 * Bridges ad lifecycle callbacks to several optional listeners held in atomic references, each
 * notified only when set. App events reported through logEvent are queued while `enabled` is true.
 * They are held until loadAd has set `loaded` and dispatchUpdate has set `paused`, and
 * flushPendingEvents then delivers them and switches to direct delivery. notifyError re-enables
 * queuing, and onResult2 stops it and discards the queue.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.util.Pair;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AppEventBridge implements LoadCallback, AdListener, ResultListener, PackageListener, Continuable, SignalListener, ResultListener2, AdLifecycleCallbacks, ResultCallback11 {
    public final AtomicReference<ResultCallback5> listenerRef = new AtomicReference<>();
    public final AtomicReference<AppEventListener> appEventRef = new AtomicReference<>();
    public final AtomicReference<ResultCallbackInterface> sessionRef = new AtomicReference<>();
    public final AtomicReference<IAdLoadCallback> lifecycleRef = new AtomicReference<>();
    public final AtomicReference<AppOpenCallback> interfaceRef = new AtomicReference<>();
    /**
     * While true, logEvent queues events; once false, each event goes straight to the app event
     * listener.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    /**
     * Set by loadAd; one of the two conditions that must hold before queued events are flushed.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final BlockingQueue<Pair<String, String>> pendingEvents;
    /**
     * Set by dispatchUpdate and cleared by notifyError; the second flush condition despite its
     * name.
     */
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final ResponseProvider hostCallback;

    public AppEventBridge(ResponseProvider responseProvider) {
        // The queue capacity comes from the APP_EVENT_QUEUE_SIZE flag at construction;
        // ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException.
        this.pendingEvents = new ArrayBlockingQueue<>(FlagsHolder.instance.flags.get(Flags2.APP_EVENT_QUEUE_SIZE).intValue());
        this.hostCallback = responseProvider;
    }

    public final synchronized ResultCallback5 getListener() {
        return this.listenerRef.get();
    }

    @Override
    public final synchronized void loadAd(ParcelableAdInfo adInfo) {
        // Marking the ad loaded and then trying a flush means events are delivered here if
        // dispatchUpdate has already run.
        this.loaded.set(true);
        flushPendingEvents();
    }

    @Override
    public final synchronized void dispatchUpdate() {
        // Notifies the stop and loaded callbacks, then sets the second flush condition and flushes
        // if loadAd already ran.
        AdsApi.Preconditions.consume(this.listenerRef, ResultCallback5::onStop);
        AdsApi.Preconditions.consume(this.lifecycleRef, IAdLoadCallback::onAdLoaded);
        this.paused.set(true);
        flushPendingEvents();
    }

    @Override
    public final void onAdClicked() {
        AdsApi.Preconditions.consume(this.listenerRef, ResultCallback5::onError);
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdStarted() {
        AdsApi.Preconditions.consume(this.listenerRef, ResultCallback5::onStart);
    }

    @Override
    public final void onAdPaused() {
        AdsApi.Preconditions.consume(this.listenerRef, ResultCallback5::onSuccess);
        AdsApi.Preconditions.consume(this.interfaceRef, AppOpenCallback::onEventOne);
    }

    @Override
    public final void onAdFinished() {
    }

    @Override
    public final void onAdEvent(SignalDataHolder signalDataHolder, String str, String str2) {
    }

    @Override
    public final void notifyError(ConfigPair pair) {
        // Re-enables queuing and clears the flush flag, so new events are held again until the
        // next dispatchUpdate.
        this.enabled.set(true);
        this.paused.set(false);
    }

    // Delivers queued app events once the ad is both loaded and resumed.
    @TargetApi(5)
    public final void flushPendingEvents() {
        // Both flags must be true; with only one set, events stay queued.
        if (this.loaded.get() && this.paused.get()) {
            for (Pair<String, String> pair : this.pendingEvents) {
                AdsApi.Preconditions.consume(this.appEventRef, new QueuedAppEventNotifier(pair));
            }
            // Clearing after the loop empties the queue once every held pair has been handed to
            // the listener.
            this.pendingEvents.clear();
            // After a flush, later events bypass the queue and go directly to the listener.
            this.enabled.set(false);
        }
    }

    @Override
    public final void onSignalReady() {
        AdsApi.Preconditions.consume(this.listenerRef, ResultCallback5::onComplete);
        AdsApi.Preconditions.consume(this.interfaceRef, AppOpenCallback::onEventTwo);
        AdsApi.Preconditions.consume(this.interfaceRef, AppOpenCallback::onEventFour);
    }

    @Override
    @TargetApi(5)
    public final synchronized void logEvent(String str, String str2) {
        if (this.enabled.get()) {
            // offer returns false when the queue is full, so the new event is dropped. For
            // example, with capacity 2, a third event logged before the flush is lost and
            // reported.
            if (!this.pendingEvents.offer(new Pair<>(str, str2))) {
                AdsApi.Preconditions.warn("The queue for app events is full, dropping the new event.");
                if (this.hostCallback != null) {
                    // The drop is reported to the host as a "dae_action" event carrying both event
                    // strings, but only when a host callback was supplied.
                    RequestContext event = RequestContext.of("dae_action");
                    event.params.put("", str);
                    event.params.put("", str2);
                    this.hostCallback.execute(event);
                }
            }
        } else {
            AdsApi.Preconditions.consume(this.appEventRef, new AppEventNotifier(str, str2));
        }
    }

    @Override
    public final void onResult(ResultData resultData) {
        AdsApi.Preconditions.consume(this.sessionRef, new ResultNotifier(resultData));
    }

    @Override
    public final void onPackageChanged() {
        AdsApi.Preconditions.consume(this.listenerRef, ResultCallback5::onCancel);
    }

    @Override
    public final void onResult(AdError2 error) {
        AdsApi.Preconditions.consume(this.interfaceRef, new SignalErrorNotifier(error));
    }

    @Override
    public final void onResult2(AdError2 error) {
        AdsApi.Preconditions.consume(this.listenerRef, new CallbackDispatcher(error));
        AdsApi.Preconditions.consume(this.listenerRef, new ResultConsumer2(error));
        AdsApi.Preconditions.consume(this.lifecycleRef, new LifecycleErrorNotifier(error));
        // After an error, queuing stops and held events are discarded without being delivered.
        this.enabled.set(false);
        this.pendingEvents.clear();
    }
}

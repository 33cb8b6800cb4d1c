/*
 * Routes ad callbacks arriving through several listener interfaces to one listener slot per kind
 * of event. When a delegate relay is set, each forwarding method passes its call on unchanged and
 * this relay's slots are skipped, so a chain of delegates ends at the last relay without one.
 * Completion also tells the EventSetProvider given at construction to release its lifecycle
 * listeners before the completion listeners in the slots run.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

import ads.overlay.OverlayCallbacks;
import app.parse.AppLogs;

// Every event goes to the delegate when one is set, otherwise to the registered listeners.
public final class AdEventRelay implements ResultListener, AdClickListener, Delegatable, OverlayCallbacks, ResultListener2 {
    public final EventSetProvider loader;
    /**
     * Set only through setDelegate; while it is non-null, the forwarding methods hand their calls
     * to it and leave this relay's slots untouched.
     */
    public AdEventRelay delegate = null;
    /**
     * Each slot is an AtomicReference holding at most one listener, and the methods below decide
     * which events reach it: for example, new requests and load errors both go to
     * onAdLoadedListeners.
     */
    public final AtomicReference<Stub> onAdLoadedListeners = new AtomicReference<>();
    public final AtomicReference<AdRequestListener> onAdRequestListeners = new AtomicReference<>();
    public final AtomicReference<AdLifecycleListener> onAdFailedListeners = new AtomicReference<>();
    public final AtomicReference<AdClickListener> onAdClosedListeners = new AtomicReference<>();
    public final AtomicReference<OverlayCallbacks> onAdOpenedListeners = new AtomicReference<>();
    public final AtomicReference<ResultCallbackInterface> onAdImpressionListeners = new AtomicReference<>();

    public AdEventRelay(EventSetProvider adSettings) {
        this.loader = adSettings;
    }

    @Override
    public final void setDelegate(Delegatable delegatable) {
        // The cast means only another AdEventRelay can be set; passing null clears the delegate
        // and restores local dispatch.
        this.delegate = (AdEventRelay) delegatable;
    }

    @Override
    public final void execute2() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.execute2();
        } else {
            AppLogs.invokeIfSet(this.onAdClosedListeners, AdClickListener::execute2);
        }
    }

    public final void onNewRequest(RemoteServiceInterface request) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onNewRequest(request);
        } else {
            // The request is captured in a ListenerAdapter3, which is the action given to
            // invokeIfSet for the Stub slot.
            AppLogs.invokeIfSet(this.onAdLoadedListeners, new ListenerAdapter3(request));
        }
    }

    @Override
    public final void onResult(ResultData data) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onResult(data);
        } else {
            // Results go to the impression slot, carried by a SignalForwarder that holds the data.
            AppLogs.invokeIfSet(this.onAdImpressionListeners, new SignalForwarder(data));
        }
    }

    public final void onAdCompleted() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onAdCompleted();
            return;
        }
        // Order matters: the loader releases the lifecycle listeners first, then ConnectionPinger
        // runs on the request slot, then onComplete runs on the lifecycle slot, so completion
        // listeners run after the release.
        this.loader.markCompleted();
        AppLogs.invokeIfSet(this.onAdRequestListeners, ConnectionPinger.INSTANCE);
        AppLogs.invokeIfSet(this.onAdFailedListeners, AdLifecycleListener::onComplete);
    }

    @Override
    public final void onOverlayShown() {
    }

    @Override
    public final void onOverlayHidden() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onOverlayHidden();
            return;
        }
        // Three notifications in fixed order: onOverlayHidden on the overlay slot, then onHidden
        // and then onAfterHidden on the same lifecycle slot.
        AppLogs.invokeIfSet(this.onAdOpenedListeners, OverlayCallbacks::onOverlayHidden);
        AppLogs.invokeIfSet(this.onAdFailedListeners, AdLifecycleListener::onHidden);
        AppLogs.invokeIfSet(this.onAdFailedListeners, AdLifecycleListener::onAfterHidden);
    }

    @Override
    public final void onOverlayReady() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onOverlayReady();
        } else {
            AppLogs.invokeIfSet(this.onAdOpenedListeners, OverlayCallbacks::onOverlayReady);
        }
    }

    @Override
    public final void onOverlayError() {
    }

    @Override
    public final void onProgress(int progress) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onProgress(progress);
        } else {
            // The progress int travels inside a ProgressForwarder, so the overlay listener
            // receives the same value passed here.
            AppLogs.invokeIfSet(this.onAdOpenedListeners, new ProgressForwarder(progress));
        }
    }

    @Override
    public final void onResult2(AdError2 error) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onResult2(error);
            return;
        }
        // The same error reaches the Stub slot twice, first through ErrorForwarder and then
        // through ErrorCodeForwarder.
        AppLogs.invokeIfSet(this.onAdLoadedListeners, new ErrorForwarder(error));
        AppLogs.invokeIfSet(this.onAdLoadedListeners, new ErrorCodeForwarder(error));
    }
}

/*
 * Receives ad callback methods from AdCallbackStub and turns each into a call on one of nine
 * collaborators fixed at construction. Most methods pass a method reference to notifyListeners so
 * it reaches every listener in a set. Load failures are wrapped in an AdError2 and handed to
 * errorReporter under message code 8. The ResultCollector state links onAdStart and onAdDidLoad:
 * its finished flag, read and written while holding the state's monitor, lets onAdDidLoad skip the
 * video-start notification once onAdStart has sent it.
 */
package app.ads2;

import android.os.RemoteException;

import app.ads.VideoController;
import app.parse.FunctionArgs;

/**
 * Forwards ad callback events to the listener sets it was built with.
 */
public class AdListenerAdapter2 extends AdCallbackStub {

    @Override
    public void onAdImpressionDone() {
        // Sends the video-end callback to every state listener; unlike onAdStart and onAdDidLoad,
        // this call does not take the state lock.
        state.notifyListeners(VideoController.VideoLifecycleCallbacks::onVideoEnd);
    }

    /**
     * Each target is assigned once in the constructor; the methods below show which callback
     * drives each one, for example clickHandler receives release from onAdEnded and pause from
     * onAdClosed.
     */
    public final OnLoadedDispatcher videoController;
    public final CancelBinder errorReporter;
    public final ListenerSetProxy appEventHandler;
    public final ResultCollector state;
    public final EventSetProvider clickHandler;
    public final ServiceSetCollection impressionTracker;
    public final OnceDispatcher renderer;
    public final NetworkSender networkClient;
    public final AppStateListenerBroadcaster adListener;

    public AdListenerAdapter2(AppStateListenerBroadcaster adListener, OnceDispatcher renderer, ServiceSetCollection impressionTracker,
                      OnLoadedDispatcher videoController, NetworkSender networkClient, ListenerSetProxy appEventHandler, ResultCollector state, EventSetProvider clickHandler, CancelBinder errorReporter) {
        super();
        this.adListener = adListener;
        this.renderer = renderer;
        this.impressionTracker = impressionTracker;
        this.videoController = videoController;
        this.networkClient = networkClient;
        this.appEventHandler = appEventHandler;
        this.state = state;
        this.clickHandler = clickHandler;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onAdMetadataLoaded(AdResponseInfo info) {
    }

    @Override
    public final void onEvent(int event) {
    }

    @Override
    public final void onCustomEvent(int event, String eventObj) {
    }

    @Override
    public final void onValidation(AdView adv, String threads) {
    }

    @Override
    public void onAdStart() {
        ResultCollector state = this.state;
        // Locking state makes the notify-then-flag pair atomic against onAdDidLoad, so that method
        // never sees finished set before the start notification has gone out.
        synchronized (state) {
            state.notifyListeners(VideoController.VideoLifecycleCallbacks::onVideoStart);
            state.finished = true;
        }
    }

    @Override
    public void onAdEnded() {
        // Dispatches through renderer first, then releases every resource registered with
        // clickHandler.
        this.renderer.dispatchOnce();
        this.clickHandler.notifyListeners(ResourceLifecycle::release);
    }

    @Override
    public final void onAdDidLoad() throws RemoteException {
        ResultCollector state = this.state;
        synchronized (state) {
            // Sends video-start only when onAdStart has not already set finished, so a load that
            // follows a start does not repeat it; either way the flag ends true.
            if (!state.finished) {
                state.notifyListeners(VideoController.VideoLifecycleCallbacks::onVideoStart);
                state.finished = true;
            }

            // Runs inside the same lock, so the NoOpConsumer2 pass always comes after any
            // video-start notification from this call.
            state.notifyListeners(NoOpConsumer2.INSTANCE);
        }
    }

    @Override
    @Deprecated
    public final void onAdFailedToLoadCode(int errorCode) throws RemoteException {
        // Code-only failure: builds an AdError2 from the code with fixed strings and null trailing
        // fields, then reports it under the same message code 8 used by onAdFailedToLoad.
        String autoPopulatedAdUnitId = "";
        String autoPopulatedAdSourceName = "undefined";
        AdError2 adError = new AdError2(errorCode, autoPopulatedAdUnitId, autoPopulatedAdSourceName, null, null);
        this.errorReporter.report(FunctionArgs.messageOf(8, adError));
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        this.errorReporter.report(FunctionArgs.messageOf(8, adError));
    }

    @Override
    public final void onAdFailedWithMessage(String errorMessage) {
        String autoPopulatedAdUnitId = "undefined";
        // Message-only failure: the error code is fixed at 0 and the caller's message fills the
        // second constructor slot, so all three failure paths reach errorReporter in the same
        // shape.
        AdError2 adError = new AdError2(0, errorMessage, autoPopulatedAdUnitId, null, null);
        this.errorReporter.report(FunctionArgs.messageOf(8, adError));
    }

    @Override
    public final void onAdOpened() {
        this.adListener.notifyListeners(Continuable::onAdClicked);
    }

    @Override
    public final void onAdLeftApplication() {
        this.state.notifyListeners(VideoController.VideoLifecycleCallbacks::onVideoPlay);
    }

    @Override
    public final void onAdClosed() {
        // The overlay-hidden notice goes out before the pause is broadcast to clickHandler's
        // listeners.
        this.appEventHandler.onOverlayHidden();
        this.clickHandler.notifyListeners(ResourceLifecycle::pause);
    }

    @Override
    public final void onAdSuccess() {
        this.impressionTracker.notifyListeners(SignalListener::onAdStarted);
    }

    @Override
    public final void onAppEvent(String eventName, String eventData) {
        this.networkClient.sendAppEvent(eventName, eventData);
    }

    @Override
    public final void onAdImpression() {
        // Passes the fixed value 4 to appEventHandler's onProgress.
        this.appEventHandler.onProgress(4);
    }

    @Override
    public final void onVideoEnd() {
        this.videoController.notifyListeners(AdListener::dispatchUpdate);
    }

    @Override
    public final void onAdError(AdError2 adError) {
    }

    @Override
    public void onAdMetadataChanged(AdInfoService adInfo) throws RemoteException {

    }

    @Override
    public void onDismiss() throws RemoteException {

    }
}

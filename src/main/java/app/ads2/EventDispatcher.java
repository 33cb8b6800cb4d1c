/*
 * Each of the seven listener slots holds a single listener in an AtomicReference, so any thread
 * can set or clear it. Every event method checks parent first. When a parent is set, the call is
 * forwarded unchanged and nothing local runs, so in a chain of dispatchers only the topmost one
 * reaches its listeners. Callbacks go to AdTasks.invokeIfPresent in the order written, and that
 * order is the order in which the slots are told.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

import adsapi.AdTasks;

/** Forwards ad events to the registered listeners, or to the parent dispatcher once one is set. */
public final class EventDispatcher extends BaseAdListener implements AdListener, ResultListener, SignalListener, ResultCallback11, ResultListener2, DelegatingListener {

    /**
     * Each slot is one listener, not a list, and setting a slot replaces its previous listener.
     */
    public final AtomicReference<BaseAdListener> baseListeners = new AtomicReference<>();
    public final AtomicReference<Receiver> mediaListeners = new AtomicReference<>();
    public final AtomicReference<IAdService> sessionListeners = new AtomicReference<>();
    public final AtomicReference<AdLifecycleListener> lifecycleListeners = new AtomicReference<>();
    public final AtomicReference<AdViewListener> viewListeners = new AtomicReference<>();
    public final AtomicReference<ListenerProxy> errorListeners = new AtomicReference<>();
    public final AtomicReference<ResultCallbackInterface> requestListeners = new AtomicReference<>();
    /**
     * Plain, non-volatile field written only by setParent. While it is null, this dispatcher
     * delivers events itself.
     */
    public EventDispatcher parent = null;

    public final EventSetProvider context;

    public EventDispatcher(EventSetProvider context){
        this.context = context;
    }

    @Override
    public final void dispatchUpdate(){
        if (parent != null) {
            parent.dispatchUpdate();
            return;
        }
        AdTasks.invokeIfPresent(baseListeners, BaseAdListener::onAdLoaded);
    }

    @Override
    public final void onAdPaused(){
        if (parent != null) {
            parent.onAdPaused();
            return;
        }

        // The context is paused before any listener hears of the pause. A child returns after
        // forwarding, so only the root's context is paused.
        context.pause();
        AdTasks.invokeIfPresent(sessionListeners, IAdService::getAssets);
        AdTasks.invokeIfPresent(lifecycleListeners, AdLifecycleListener::onPaused);
    }

    @Override
    public final void onAdEvent(SignalDataHolder data, String event, String message){

        if (parent != null) {
            parent.onAdEvent(data, event, message);
            return;
        }

        // The same data is wrapped in a separate adapter for each slot. The view and error slots
        // also receive the event name and the message.
        AdTasks.invokeIfPresent(sessionListeners, new SignalPayloadAdapter(data));
        AdTasks.invokeIfPresent(viewListeners, new ParcelWriter(data, event, message));
        AdTasks.invokeIfPresent(lifecycleListeners, new WrapperNotifier(data));
        AdTasks.invokeIfPresent(errorListeners, new ParcelWriteTask(data, event, message));
    }

    /** Drops every listener once the ad is destroyed, so none is told of later events. */
    public final void dispose() {
        // Parent is not cleared here, so a dispatcher that has a parent still forwards events
        // after dispose.
        baseListeners.set(null);
        mediaListeners.set(null);
        sessionListeners.set(null);
        lifecycleListeners.set(null);
        viewListeners.set(null);
        errorListeners.set(null);
        requestListeners.set(null);
    }

    @Override
    public final void setParent(DelegatingListener parent) {
        // The cast requires an EventDispatcher, and any other DelegatingListener throws
        // ClassCastException.
        this.parent = (EventDispatcher) parent;
    }

    @Override
    public final void onResult(AdError2 result){

        if (parent != null) {
            parent.onResult(result);
            return;
        }

        // Both tasks go to the session slot, the result task before the completion task.
        AdTasks.invokeIfPresent(sessionListeners, new RequestResultTask(result));
        AdTasks.invokeIfPresent(sessionListeners, new RequestCompletionTask(result));
    }

    @Override
    public final void onAdShown(){

        if (parent != null) {
            parent.onAdShown();
            return;
        }

        AdTasks.invokeIfPresent(mediaListeners, Receiver::onShown);
        AdTasks.invokeIfPresent(lifecycleListeners, AdLifecycleListener::onShown);
    }

    @Override
    public final void onResult(ResultData result){

        if (parent != null) {
            parent.onResult(result);
            return;
        }

        AdTasks.invokeIfPresent(requestListeners, new ResultDataTask(result));
    }

    @Override
    public final void onResult2(AdError2 result){

        if (parent != null) {
            parent.onResult2(result);
            return;
        }

        // The code is read only at the root, because children forward before touching result, so a
        // null result fails only there.
        int errorCode = result.errorCode;

        // The media listener is told twice, first with the whole error and then with its code
        // alone.
        AdTasks.invokeIfPresent(mediaListeners, new RemoteCallback(result));
        AdTasks.invokeIfPresent(mediaListeners, new IntCallback(errorCode));
        AdTasks.invokeIfPresent(lifecycleListeners, new IntConsumer(errorCode));
    }

    @Override
    public final void onSignalReady(){

        if (parent != null) {
            parent.onSignalReady();
            return;
        }

        // The session slot is called on both sides of the lifecycle notice: the token first and
        // the advertiser last.
        AdTasks.invokeIfPresent(sessionListeners, IAdService::getToken);
        AdTasks.invokeIfPresent(lifecycleListeners, AdLifecycleListener::onSignalReady);
        AdTasks.invokeIfPresent(sessionListeners, IAdService::getAdvertiser);
    }

    @Override
    public final void onAdStarted(){

        if (parent != null) {
            parent.onAdStarted();
            return;
        }

        AdTasks.invokeIfPresent(lifecycleListeners, AdLifecycleListener::onStarted);
    }

    @Override
    public final void onAdClosed(){

        if (parent != null) {
            parent.onAdClosed();
            return;
        }

        AdTasks.invokeIfPresent(lifecycleListeners, AdLifecycleListener::onClosed);
    }

    @Override
    public final void onAdFinished(){

        if (parent != null) {
            parent.onAdFinished();
            return;
        }

        AdTasks.invokeIfPresent(lifecycleListeners, AdLifecycleListener::onFinished);
    }
}

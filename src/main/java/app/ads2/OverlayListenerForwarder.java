/*
 * Overlay callback that relays each event to a listener set proxy, and for progress and hidden
 * events also notifies the subscriptions with a fixed consumer.
 */
package app.ads2;

import ads.overlay.OverlayCallbacks;

public final class OverlayListenerForwarder implements OverlayCallbacks {
	public final ListenerSetProxy listeners;
	public final WcSubscriptions subscriptions;
	
	public OverlayListenerForwarder(ListenerSetProxy listeners, WcSubscriptions subscriptions) {
		this.listeners = listeners;
		this.subscriptions = subscriptions;
	}
	
	@Override
	public void onProgress(int timeoutSecondsRemaining) {
		listeners.onProgress(timeoutSecondsRemaining);
		// The listener set is notified before the subscriptions, so for each progress tick
		// subscribers run after the listeners.
		subscriptions.notifyListeners(NoOpConsumer3.INSTANCE::accept);
	}
	
	@Override
	public void onOverlayShown() {
		listeners.onOverlayShown();
	}
	
	@Override
	public void onOverlayHidden() {
		listeners.onOverlayHidden();
		subscriptions.notifyListeners(NoOpConsumer4.instance);
	}
	
	@Override
	public void onOverlayReady() {
		listeners.onOverlayReady();
	}
	
	@Override
	public void onOverlayError() {
		listeners.onOverlayError();
	}
}

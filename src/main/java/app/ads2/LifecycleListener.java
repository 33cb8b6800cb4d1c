package app.ads2;

/**
 * Told of each ad that an ad request produced (EventListenerSet tells a whole set of them).
 */
public interface LifecycleListener {
    void onEvent(AdCallbackBase ad);
}

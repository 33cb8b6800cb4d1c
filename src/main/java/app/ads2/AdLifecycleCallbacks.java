package app.ads2;

/** Told of each app event (name and data) that an ad sends. */
public interface AdLifecycleCallbacks {
    void logEvent(String name, String info);
}

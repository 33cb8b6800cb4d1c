package app.ads2;

/** The ad's profile that a session's request context tells of each ad, next to its request listeners. */
public interface AdProfile extends LifecycleListener {
}

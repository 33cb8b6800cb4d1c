package app.ads2;

/**
 * The app's content callback handed with the app-open ad's attach (AppOpenAdImpl.contentCallback,
 * a ListenerAdapter); the client calls nothing on it through this type.
 */
public interface ServiceOptions {
}

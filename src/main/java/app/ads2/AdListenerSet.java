package app.ads2;

/**
 * The event listeners that a request component is built with (RequestComponentBuilder).
 */
public interface AdListenerSet {
}

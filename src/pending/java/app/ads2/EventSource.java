package app.ads2;

/**
 * The source handed to the no-op and synchronising runnables, which do not call it.
 */
public interface EventSource {
}

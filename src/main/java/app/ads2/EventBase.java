package app.ads2;

/**
 * Base of the events that a rendered ad reports to the logging client.
 */
public abstract class EventBase {
}

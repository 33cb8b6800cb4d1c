package df;

/**
 * Takes the signals that an app.core.SignalSender sends; only timed targets act on them.
 */
public interface SignalTarget {
}

package app.ads2;

/**
 * Writes one group of signals into the object that it is given (the signals bundle).
 */
public interface SignalWriter {
    void accept(Object target);
}

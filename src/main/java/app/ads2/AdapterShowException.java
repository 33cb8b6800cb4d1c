/*
 * Checked exception for an adapter that fails to show, carrying either a fixed message or a
 * wrapped cause.
 */
package app.ads2;

public final class AdapterShowException extends Exception {
    public AdapterShowException() {
        super("Adapter failed to show.");
    }

    public AdapterShowException(Throwable thrown) {
        super(thrown);
    }
}

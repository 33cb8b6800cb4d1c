package app.config;

/** An EES program could not be loaded. */
public class EesLoadException extends Exception {
    public EesLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}

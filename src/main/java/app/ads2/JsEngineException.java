package app.ads2;

/** The JavaScript engine could not be obtained or used. */
public final class JsEngineException extends Exception {
    public JsEngineException(String message) {
        super(message);
    }
}

/*
 * ClientException subtype that can be made with or without a cause.
 */
package app.ads2;

public class CustomException extends ClientException {
    public CustomException() {
    }

    public CustomException(Throwable exception) {
        super(exception);
    }
}

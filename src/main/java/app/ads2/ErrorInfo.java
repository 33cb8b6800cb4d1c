package app.ads2;

/**
 * Failure of an ad load step, carrying the error code that is reported for it.
 */
public class ErrorInfo extends Exception {
    public final int errorCode;

    public ErrorInfo(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorInfo(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}

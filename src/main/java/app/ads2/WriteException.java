package app.ads2;

/**
 * Thrown when the audio track refuses a write; errorCode is the negative result of the write.
 */
public final class WriteException extends Exception {
    public final int errorCode;

    public WriteException(int errorCode) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
    }
}

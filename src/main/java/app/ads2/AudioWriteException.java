/*
 * Checked exception whose message ends with the integer passed in.
 */
package app.ads2;

public final class AudioWriteException extends Exception {
    public AudioWriteException(int bytesWritten) {
        super("AudioTrack write failed: " + bytesWritten);
    }
}

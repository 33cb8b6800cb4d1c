package error;

/**
 * Why a download failed: the server's answer (responseCode, or -1 when none came) or the
 * exception that stopped it.
 */
public class DownloadError extends Exception {
    public final int responseCode;

    public DownloadError(String message, int responseCode, Throwable cause) {
        super(message, cause);
        this.responseCode = responseCode;
    }
}

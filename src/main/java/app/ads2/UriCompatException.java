package app.ads2;

import android.net.Uri;

/**
 * Exception created for a URI; only the message is kept.
 */
public final class UriCompatException extends LoadException {

    public UriCompatException(String message, Uri uri) {
        super(message);
    }

}

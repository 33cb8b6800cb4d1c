/*
 * An IOException whose message gets the numeric status appended, e.g. "bad header, status code:
 * 3".
 */
package app.keys;

import java.io.IOException;

public final class ImageHeaderParserException extends IOException {
    public ImageHeaderParserException(String str, int i, Throwable th) {
        super(str + ", status code: " + i, th);
    }
}

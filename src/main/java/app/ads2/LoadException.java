/*
 * An IOException carrying a message and, optionally, the cause.
 */
package app.ads2;

import java.io.IOException;

public class LoadException extends IOException {
    public LoadException(String str) {
        super(str);
    }

    public LoadException(String str, Throwable th) {
        super(str, th);
    }
}

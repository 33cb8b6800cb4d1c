/*
 * IOException subtype for cache errors. Its constructors forward a message, a cause or both to
 * IOException.
 */
package app.ads2;

import java.io.IOException;

public class CacheException extends IOException {
    public CacheException(IOException iOException, DataSpec requestSpec) {
        super(iOException);
    }

    public CacheException(String str, DataSpec requestSpec) {
        super(str);
    }

    public CacheException(String str, IOException iOException, DataSpec requestSpec) {
        super(str, iOException);
    }
}

package app.ads2;

import java.io.IOException;

public class CacheException extends IOException {
    public CacheException(IOException iOException, RequestSpec requestSpec) {
        super(iOException);
    }

    public CacheException(String str, RequestSpec requestSpec) {
        super(str);
    }

    public CacheException(String str, IOException iOException, RequestSpec requestSpec) {
        super(str, iOException);
    }
}

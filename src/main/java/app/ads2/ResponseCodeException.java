/*
 * Cache exception whose message carries the response code, e.g. 404 gives "Response code: 404".
 */
package app.ads2;

import java.util.List;
import java.util.Map;

public final class ResponseCodeException extends CacheException {
    public ResponseCodeException(int i, Map<String, List<String>> map, DataSpec requestSpec) {
        super("Response code: " + i, requestSpec);
    }
}

/*
 * Receives the result of an HTTP request: path, status code, error, response body and headers.
 */
package app.measurement;

import java.util.List;
import java.util.Map;

public interface HttpResponseCallback {
    void onResponse(String path, int status, Throwable error, byte[] body, Map<String, List<String>> map_headers);
}

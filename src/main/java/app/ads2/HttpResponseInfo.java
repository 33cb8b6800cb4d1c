/*
 * Mutable holder for an HTTP response's headers, status code, content length and MIME type.
 */
package app.ads2;

import java.util.List;
import java.util.Map;

public final class HttpResponseInfo {
  public Map<String, List<String>> headers;
  public int responseCode;
  public long contentLength;
  public String mimeType;
}

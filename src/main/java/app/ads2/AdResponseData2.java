/*
 * Holds one response: status code, header list, declared content length and body stream. The
 * constructor assigns each reference once, without copying the list or wrapping the stream.
 */
package app.ads2;

import java.io.InputStream;
import java.util.List;

public final class AdResponseData2 {
  public final int statusCode;
  public final List<HeaderEntry> headers;
  public final int contentLength;
  public final InputStream body;

  public AdResponseData2(
      int statusCode,
      List<HeaderEntry> headers,
      int contentLength,
      InputStream body) {
    this.statusCode = statusCode;
    this.headers = headers;
    this.contentLength = contentLength;
    this.body = body;
  }
}

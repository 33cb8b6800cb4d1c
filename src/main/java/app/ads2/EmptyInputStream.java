/*
 * Input stream with no data: every read reports end of stream.
 */
package app.ads2;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
  @Override
  public final int read() {
    return -1;
  }
}

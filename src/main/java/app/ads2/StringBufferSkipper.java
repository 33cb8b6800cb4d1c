/*
 * Skips every remaining byte of a buffer by moving its position to the limit.
 */
package app.ads2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class StringBufferSkipper extends BaseSkipper {

  public StringBufferSkipper(String str) {
    super(str);
  }

  @Override
  public final void skipBytes(ByteBuffer byteBuffer) {
    // Position plus remaining equals the limit; for example, position 4 with 6 remaining moves to
    // 10.
    int position = byteBuffer.position() + byteBuffer.remaining();
    ((Buffer) byteBuffer).position(position);
  }
}

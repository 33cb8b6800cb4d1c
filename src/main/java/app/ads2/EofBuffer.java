/*
 * An atom box of type "eof " whose content is skipped when parsed.
 */
package app.ads2;

import java.nio.ByteBuffer;

public final class EofBuffer extends AtomBox {
  public EofBuffer() {
    super("eof ");
  }

  /**
   * The box carries no fields, so the payload bytes are ignored.
   */
  @Override
  public final void parseContent(ByteBuffer byteBuffer) {
  }
}

/*
 * Writes a buffer chunk at a given offset to a stream, exposes a name and accepts a listener.
 */
package app.ads2;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface StreamWriter {

  public void writeChunk(ByteBufferStream req, ByteBuffer byteBuffer, long offset, Marker3 resp) throws IOException;

  String name();

  void setListener(Marker resp);
}

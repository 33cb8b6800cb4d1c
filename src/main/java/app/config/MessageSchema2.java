/*
 * Per-type operations a message runtime needs: writing, merging, initialization checks, creation,
 * equality, hashing, sizing, freezing and parsing a byte range into a message.
 */
package app.config;

import java.io.IOException;

public interface MessageSchema2<T> {
  void writeTo(T message, ProtoWriter2 writer) throws IOException;

  void mergeFrom(T message, T other);

  boolean isInitialized(T message);

  T newInstance();

  boolean valuesEqual(T message, T other);

  int computeHashCode(T message);

  int getSerializedSize(T message);

  void makeImmutable(T message);

  void parseFrom(T message, byte[] data, int position, int limit, MessageWriter registers)
      throws IOException;
}

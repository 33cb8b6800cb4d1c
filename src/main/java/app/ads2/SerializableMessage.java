/*
 * Serialization operations for a message: size, bytes, stream writing, ByteString form and builder
 * access.
 */
package app.ads2;

import java.io.IOException;

public interface SerializableMessage extends ResponseSource {

  int getSerializedSize();

  byte[] toByteArray();

  void writeTo(CodedOutput out) throws IOException;

  ByteString toByteString();

  AbstractBuilder toBuilder();

  AbstractBuilder newBuilderForType();
}

package app.config;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class ProtoWriter extends CodedOutput {
  public static final Logger LOGGER = Logger.getLogger(ProtoWriter.class.getName());

  public static final boolean HAS_UNSAFE = UnsafeMemory.AVAILABLE;

  public ProtoWriter2 writer;

  public ProtoWriter() {}

  public ProtoWriter(WriterToken token) {}

  public abstract void writeString(int fieldNumber, String value) throws IOException;

  /** Write an {@code uint32} field, including tag, to the stream. */
  public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeUInt32NoTag(int value) throws IOException;

  public abstract void writeFixed32NoTag(int value) throws IOException;

  public abstract void writeUInt64NoTag(long value) throws IOException;

  public abstract void writeFixed64NoTag(long value) throws IOException;
  public abstract void writeBytes(int fieldNumber, ByteString value)
      throws IOException;

  public abstract void writeRawByte(byte value) throws IOException;

  public abstract void writeRawInt32NoTag(int value) throws IOException;

  public static int computeTagSize(int fieldNumber) {
    return computeVarintSize(fieldNumber << 3);
  }
  public static int computeStringSize(String field) {
    int size;
    try {
      size = Utf8Helper.encodedLength(field);
    } catch (UnpairedSurrogateException e) {
      // Strings with unpaired surrogates are measured with the platform encoder.
      byte[] bytes = field.getBytes(Internal.UTF_8);
      size = bytes.length;
    }

    return computeVarintSize(size) + size;
  }
  

  /**
   * Compute the number of bytes that would be needed to encode an
   * {@code int32} value without its tag; negative values take ten bytes.
   */
  public static int computeUInt32SizeNoTag(int value) {
    if (value >= 0) {
      return computeVarintSize(value);
    }
    return 10;
  }

  /** Compute the number of bytes that would be needed to encode a {@code uint64} field to the stream. */
  public static int computeUInt64SizeNoTag(long value) {
    if ((value & (~0L << 7)) == 0) {
      // Value fits in 7 bits
      return 1;
    }
    if (value < 0) {
      return 10;
    }
    int size = 2;
    if ((value & (~0L << 35)) != 0) {
      size += 4;
      value >>>= 28;
    }
    if ((value & (~0L << 21)) != 0) {
      size += 2;
      value >>>= 14;
    }
    if ((value & (~0L << 14)) != 0) {
      size += 1;
    }
    return size;
  }

  public static int computeVarintSize(int value) {
    if ((value & (~0 << 7)) == 0) {
      // fits in 7 bits
      return 1;
    }
    if ((value & (~0 << 14)) == 0) {
      // fits in 14 bits
      return 2;
    }
    if ((value & (~0 << 21)) == 0) {
      // fits in 21 bits
      return 3;
    }
    if ((value & (~0 << 28)) == 0) {
      // fits in 28 bits
      return 4;
    }
    // Any other value, including negative ones
    return 5;
  }

  /** Compute the number of bytes that would be needed to encode a length delimited field to the stream. */
  public static int computeLengthDelimited(ByteString string) {
    int size = string.size();
    return computeVarintSize(size) + size;
  }
  
  public static int computeMessageSize(
      MessageInfo2 value, MessageSchema2 schema) {
    ListUtil messageLite = (ListUtil) value;
    int size = ((GeneratedMessage) messageLite).memoizedSize;
    if (size == -1) {
      ((GeneratedMessage) messageLite).memoizedSize = size =
              schema.getSerializedSize(messageLite);
    }
    return computeVarintSize(size) + size;
  }

  public static ProtoWriter newInstance(byte[] buffer) {
    return new CodedOutputImpl(buffer, 0, buffer.length);
  }

  @Deprecated
  public static int computeMessageFieldSize(
      int fieldNumber, MessageInfo2 value,
      MessageSchema2 schema) {
    int size = computeTagSize(fieldNumber);
    // Start and end tags plus the message body, without a length prefix.
    int groupSize = size + size;
    ListUtil messageLite = (ListUtil) value;
    int messageSize = ((GeneratedMessage) messageLite).memoizedSize;
    if (messageSize == -1) {
      ((GeneratedMessage) messageLite).memoizedSize = messageSize =
              schema.getSerializedSize(messageLite);
    }
    return groupSize + messageSize;
  }


  public final void checkNoSpaceLeft() {
    CodedOutputImpl impl = (CodedOutputImpl) this;
    if (impl.limit - impl.position != 0) {
      throw new IllegalStateException("Did not write as much data as expected.");
    }
  }
}

/*
 * Declares the reading operations of a protocol-buffer style input reader: tags, varints,
 * fixed-width numbers, strings, bytes and limits. Subclasses supply the byte source and how far
 * reading may go. The static helpers undo ZigZag encoding for signed values.
 */
package app.ads2;

import java.io.IOException;

public abstract class CodedInputReader {
  public int currentLimit;
  public StreamReader readerState;

  /**
   * ZigZag decoding maps even inputs to non-negative values and odd inputs to negative ones. For
   * example 4 gives 2, and 3 gives -1 ^ 1 = -2.
   */
  public static int decodeZigZag32(int n) {
    return -(n & 1) ^ n >>> 1;
  }

  /**
   * This is the 64-bit form of the same mapping: 1 gives -1 and 2 gives 1.
   */
  public static long decodeZigZag64(long n) {
    return -(n & 1L) ^ n >>> 1;
  }

  public abstract int getBytesUntilLimit();

  public abstract boolean readBool() throws IOException;

  public abstract ByteString readBytes() throws IOException;

  public abstract double readDouble() throws IOException;

  public abstract int readEnum(int enumId) throws InvalidProtocolBufferException;

  public abstract int readFixed32() throws IOException;

  public abstract long readFixed64() throws IOException;

  public abstract float readFloat() throws IOException;

  public abstract int readInt32() throws IOException;

  public abstract boolean readMessageFlag() throws IOException;

  public abstract int readRawVarint32() throws IOException;

  public abstract long readRawVarint64() throws IOException;

  public abstract int readSFixed32() throws IOException;

  public abstract long readSFixed64() throws IOException;

  public abstract int readSInt32() throws IOException;

  public abstract long readSInt64() throws IOException;

  public abstract String readStringValue() throws IOException;

  public abstract String readStringUtf8() throws IOException;

  public abstract int readTag() throws IOException;

  public abstract void readTagLast(int value) throws InvalidProtocolBufferException;

  public abstract int readUInt32() throws IOException;

  public abstract long readUInt64() throws IOException;

  /**
   * Takes the limit value to restore, which should be the one saved before the matching limit was
   * set.
   */
  public abstract void popLimit(int oldLimit);
}

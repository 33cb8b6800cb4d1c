/*
 * Writes protocol buffer fields onto a buffered writer, each as a tag followed by a payload. Every
 * method builds the tag from the field number and a wire type: 0 for varints, 1 for eight fixed
 * bytes, 2 for length-prefixed messages, 3 and 4 for group start and end, and 5 for four fixed
 * bytes. The constructor links the writer back to this object, so nested messages written by a
 * schema pass through the same wrapper and the same buffer.
 */
package app.config;

import java.io.IOException;

public final class ProtoWriter2 {
  public final ProtoWriter output;

  public ProtoWriter2(ProtoWriter output) {
    Checks.checkNotNull(output, "output");
    this.output = output;
    // Back-link that writeMessageField and writeGroupField read as out.writer and output.writer,
    // so schema.writeTo recurses into this same object.
    output.writer = this;
  }

  // A tag is the field number shifted left by three with the wire type in the low bits.
  public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3);
    out.writeUInt32NoTag(value);
  }

  public final void writeInt64Field(int fieldNumber, long value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3);
    out.writeUInt64NoTag(value);
  }

  public final void writeSInt32Field(int fieldNumber, int value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3);
    // Zigzag encoding maps signed values to unsigned ones so that small negatives stay short: 0
    // becomes 0, -1 becomes (-2)^(-1)=1, 1 becomes 2, and -2 becomes (-4)^(-1)=3.
    out.writeUInt32NoTag((value + value) ^ (value >> 31));
  }

  public final void writeSInt64Field(int fieldNumber, long value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3);
    // Same zigzag mapping, but with a 63-bit shift so the sign fills all 64 bits.
    out.writeUInt64NoTag((value + value) ^ (value >> 63));
  }

  public final void writeMessageField(int fieldNumber, Object fieldValue, MessageSchema2 schema) throws IOException {
    ProtoWriter output = this.output;
    MessageInfo2 message = (MessageInfo2) fieldValue;
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    // Wire type 2: for field 3 the tag is 3<<3|2 = 26, and the body's byte length has to follow
    // before the body itself.
    out.writeUInt32NoTag(fieldNumber << 3 | 2);
    ListUtil abstractMessage = (ListUtil) message;
    int size = ((GeneratedMessage) abstractMessage).memoizedSize;
    // -1 means the size has not been computed yet
    if (size == -1) {
      // Computes the size once and caches it on the message, so a later write of the same message
      // reuses the cached value instead of walking the schema again.
      size = schema.getSerializedSize(abstractMessage);
      ((GeneratedMessage) abstractMessage).memoizedSize = size;
    }
    out.writeUInt32NoTag(size);
    schema.writeTo(message, out.writer);
  }

  public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3 | 5);
    out.writeFixed32NoTag(value);
  }

  public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3 | 1);
    out.writeFixed64NoTag(value);
  }

  public final void writeGroupField(int fieldNumber, Object value, MessageSchema2 schema) throws IOException {
    ProtoWriter output = this.output;
    MessageInfo2 message = (MessageInfo2) value;
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    int tag = fieldNumber << 3;
    out.writeUInt32NoTag(tag | 3);
    // A group has no length prefix; its body is bracketed by a start tag of type 3 and an end tag
    // of type 4 with the same field number.
    schema.writeTo(message, output.writer);
    ((BufferedProtoWriter) output).writeUInt32NoTag(tag | 4);
  }

  public final void writeSFixed64Field(int fieldNumber, long value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3 | 1);
    out.writeFixed64NoTag(value);
  }

  public final void writeSFixed32Field(int fieldNumber, int value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3 | 5);
    out.writeFixed32NoTag(value);
  }

  public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3);
    out.writeUInt64NoTag(value);
  }

  public final void writeFloatField(int fieldNumber, float value) throws IOException {
    ProtoWriter output = this.output;
    // Raw bits keep every NaN bit pattern unchanged, whereas floatToIntBits would collapse them
    // all to one canonical NaN.
    int bits = Float.floatToRawIntBits(value);
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3 | 5);
    out.writeFixed32NoTag(bits);
  }

  public final void writeBoolField(int fieldNumber, boolean value) throws IOException {
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3);
    // A single byte of 1 or 0 is already a valid one-byte varint.
    out.writeRawByte(value ? (byte) 1 : (byte) 0);
  }

  public final void writeDoubleField(int fieldNumber, double value) throws IOException {
    ProtoWriter output = this.output;
    long bits = Double.doubleToRawLongBits(value);
    BufferedProtoWriter out = (BufferedProtoWriter) output;
    out.writeUInt32NoTag(fieldNumber << 3 | 1);
    out.writeFixed64NoTag(bits);
  }
}

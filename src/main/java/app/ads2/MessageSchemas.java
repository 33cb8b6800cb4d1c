package app.ads2;

import java.io.IOException;

/**
 * The schema of a generated message that is not in the message-set format, read from its
 * MessageInfo. The info string gives the flags and then the count of the fields it declares; the
 * messages of this build declare none (their info strings are empty or "\0\0"), so every field
 * that parsing meets is kept in the message's unknown fields, and an info string that declares
 * fields is refused.
 */
public final class MessageSchemas<T> implements MessageSchema<T> {
    public final SerializableMessage defaultInstance;
    public final InstanceCreator instanceCreator;
    public final FieldSerializer<?, ?> unknownFieldSchema;

    public MessageSchemas(SerializableMessage defaultInstance, InstanceCreator instanceCreator,
            FieldSerializer<?, ?> unknownFieldSchema) {
        this.defaultInstance = defaultInstance;
        this.instanceCreator = instanceCreator;
        this.unknownFieldSchema = unknownFieldSchema;
    }

    /**
     * The list, extension and map schemas serve declared fields only, so with none declared they
     * are not kept.
     */
    public static <T> MessageSchemas<T> newSchema(AdSessionState messageInfo, InstanceCreator instanceCreator,
            MapFactory listFactory, FieldSerializer<?, ?> unknownFieldSchema, DescriptorFactory<?> extensionSchema,
            SchemaHolder mapSchema) {
        int fieldCount = declaredFieldCount(((MessageInfo) messageInfo).info);
        if (fieldCount != 0) {
            throw new IllegalArgumentException("Declared fields are not supported: "
                    + messageInfo.getConfig().getClass().getName());
        }
        return new MessageSchemas<>(messageInfo.getConfig(), instanceCreator, unknownFieldSchema);
    }

    /** The second number of the info string (after the flags), or 0 when it has none. */
    public static int declaredFieldCount(String info) {
        int next = 0;
        for (int number = 0; number < 2; number++) {
            if (next >= info.length()) {
                return 0;
            }
            // Characters from 0xD800 up carry 13 bits each and continue the number.
            int result = 0;
            int shift = 0;
            char c;
            while ((c = info.charAt(next++)) >= 0xD800) {
                result |= (c & 0x1FFF) << shift;
                shift += 13;
            }
            result |= c << shift;
            if (number == 1) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public final T newInstance() {
        return (T) this.instanceCreator.newInstance(this.defaultInstance);
    }

    @Override
    public final boolean equals(T first, T second) {
        return ((ProtoMessage6) first).unknownFields.equals(((ProtoMessage6) second).unknownFields);
    }

    @Override
    public final int hashCode(T message) {
        return ((ProtoMessage6) message).unknownFields.hashCode();
    }

    /** The source's unknown fields are added after the target's own. */
    @Override
    public final void mergeFrom(T target, T source) {
        UnknownFieldSet from = ((ProtoMessage6) source).unknownFields;
        if (from.count == 0) {
            return;
        }
        UnknownFieldSet into = (UnknownFieldSet) ((FieldSerializer) this.unknownFieldSchema).toBuilder(target);
        for (int i = 0; i < from.count; i++) {
            into.addField(from.tags[i], from.objects[i]);
        }
    }

    /** Reads to the end of the input, or to the end-group tag that closes the message. */
    @Override
    public final void mergeFrom(T message, StreamReader reader, ExtensionRegistry registry) throws IOException {
        FieldSerializer serializer = this.unknownFieldSchema;
        Object fields = null;
        while (reader.getTag() != Integer.MAX_VALUE) {
            if (fields == null) {
                fields = serializer.toBuilder(message);
            }
            if (!serializer.parseField(fields, reader)) {
                return;
            }
        }
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int offset, int limit, ValueHolder2 context) throws IOException {
        if (offset >= limit) {
            return;
        }
        UnknownFieldSet fields = (UnknownFieldSet) ((FieldSerializer) this.unknownFieldSchema).toBuilder(message);
        readFields(data, offset, limit, fields, -1);
    }

    /**
     * Reads fields into fields from position on until limit (endTag -1), or through the end-group
     * tag endTag of the group being read; returns the position after the last byte read.
     */
    public static int readFields(byte[] data, int position, int limit, UnknownFieldSet fields, int endTag)
            throws IOException {
        long[] value = new long[1];
        while (position < limit) {
            position = readVarint(data, position, limit, value);
            int tag = (int) value[0];
            if (tag == endTag) {
                return position;
            }
            if ((tag >>> 3) == 0) {
                throw InvalidProtocolBufferException.invalidWireType();
            }
            switch (tag & 7) {
                case 0:
                    position = readVarint(data, position, limit, value);
                    fields.addField(tag, Long.valueOf(value[0]));
                    break;
                case 1:
                    checkAvailable(position, 8, limit);
                    fields.addField(tag, Long.valueOf(littleEndian(data, position, 8)));
                    position += 8;
                    break;
                case 2:
                    position = readVarint(data, position, limit, value);
                    int length = (int) value[0];
                    if (length < 0) {
                        throw InvalidProtocolBufferException.truncatedMessage();
                    }
                    checkAvailable(position, length, limit);
                    fields.addField(tag, ByteString.copyFrom(data, position, length));
                    position += length;
                    break;
                case 3:
                    UnknownFieldSet group = UnknownFieldSet.create();
                    position = readFields(data, position, limit, group, (tag & ~7) | 4);
                    group.mutable = false;
                    fields.addField(tag, group);
                    break;
                case 5:
                    checkAvailable(position, 4, limit);
                    fields.addField(tag, Integer.valueOf((int) littleEndian(data, position, 4)));
                    position += 4;
                    break;
                case 4:
                    // An end-group tag that closes no open group, or another group than the open one.
                    throw InvalidProtocolBufferException.invalidEndTag();
                default:
                    throw InvalidProtocolBufferException.invalidWireType();
            }
        }
        // A group must close before the input ends.
        if (endTag != -1) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return position;
    }

    private static void checkAvailable(int position, int count, int limit) throws IOException {
        if (count > limit - position) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
    }

    private static long littleEndian(byte[] data, int position, int count) {
        long result = 0;
        for (int i = count - 1; i >= 0; i--) {
            result = (result << 8) | (data[position + i] & 0xFF);
        }
        return result;
    }

    /** Reads a varint of up to ten bytes into value[0]; returns the position after it. */
    private static int readVarint(byte[] data, int position, int limit, long[] value) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                value[0] = result;
                return position;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    @Override
    public final void makeImmutable(T message) {
        ((ProtoMessage6) message).unknownFields.mutable = false;
    }

    /** No field is declared, so none is required. */
    @Override
    public final boolean isInitialized(T message) {
        return true;
    }

    @Override
    public final int getSerializedSize(T message) {
        return serializedSize(((ProtoMessage6) message).unknownFields);
    }

    /** The size of the fields in the wire format, kept in the set once computed. */
    public static int serializedSize(UnknownFieldSet fields) {
        int size = fields.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < fields.count; i++) {
            int tag = fields.tags[i];
            int tagSize = CodedOutput.computeVarintSize(tag);
            Object value = fields.objects[i];
            switch (tag & 7) {
                case 0:
                    size += tagSize + varint64Size((Long) value);
                    break;
                case 1:
                    size += tagSize + 8;
                    break;
                case 2:
                    int length = ((ByteString) value).size();
                    size += tagSize + CodedOutput.computeVarintSize(length) + length;
                    break;
                case 3:
                    // The end-group tag has the same field number, so the same size.
                    size += tagSize + serializedSize((UnknownFieldSet) value) + tagSize;
                    break;
                case 5:
                    size += tagSize + 4;
                    break;
                default:
                    throw new IllegalStateException(InvalidProtocolBufferException.invalidWireType());
            }
        }
        fields.memoizedSerializedSize = size;
        return size;
    }

    private static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    @Override
    public final void writeTo(T message, Writer writer) throws IOException {
        writeFields(((ProtoMessage6) message).unknownFields, ((WriterHolder) writer).output);
    }

    /** Writes the fields in the order they were read. */
    public static void writeFields(UnknownFieldSet fields, CodedOutput output) throws IOException {
        for (int i = 0; i < fields.count; i++) {
            int tag = fields.tags[i];
            Object value = fields.objects[i];
            output.writeUInt32NoTag(tag);
            switch (tag & 7) {
                case 0:
                    output.writeUInt64NoTag((Long) value);
                    break;
                case 1:
                    output.writeFixed64NoTag((Long) value);
                    break;
                case 2:
                    output.writeBytesNoTag((ByteString) value);
                    break;
                case 3:
                    writeFields((UnknownFieldSet) value, output);
                    output.writeUInt32NoTag((tag & ~7) | 4);
                    break;
                case 5:
                    output.writeFixed32NoTag((Integer) value);
                    break;
                default:
                    throw InvalidProtocolBufferException.invalidWireType();
            }
        }
    }
}

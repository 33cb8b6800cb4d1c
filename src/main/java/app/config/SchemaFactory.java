/*
 * Reads and writes protocol messages by reflection, driven by a table that is built once per
 * message class from its RawMessageInfo. The constructor decodes the info string into parallel
 * arrays indexed by field: number, type, extra bits, reflected field, has-bit field and mask,
 * element class and enum check. All other methods walk those arrays in the same index order.
 * Writing and sizing use the same presence tests, so getSerializedSize matches what writeTo emits.
 * Parsing reads tags from a byte array, sends each one to a field, a list or the unknown fields,
 * and recurses through SchemaRegistry.DEFAULT for nested messages and groups.
 */
package app.config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * Builds the schema of a generated message from its {@link RawMessageInfo}: the info string
 * lists the fields and the objects name their Java fields, message classes and enum checks.
 *
 * <p>The info string is a run of numbers, one char each (chars from 0xD800 up carry 13 bits and
 * continue): flags, field count, and when there are fields: oneof count, has-bit word count,
 * lowest and highest field number, entry count, map, repeated and check-initialized field
 * counts; then per field its number, its type with extra bits (0x100 required, 0x400 check the
 * message initialized, 0x800 an enum check follows in the objects, 0x1000 it has a has-bit) and,
 * with a has-bit, the has-bit's index. The objects start with two names per oneof and the names
 * of the has-bit words, then per field its Java field's name, for a message list the element
 * class, and for a checked enum its {@link IntFilter}.
 *
 * <p>Types: 0 double, 1 float, 2 int64, 3 uint64, 4 int32, 5 fixed64, 6 fixed32, 7 bool,
 * 8 string, 9 message, 10 bytes, 11 uint32, 12 enum, 13 sfixed32, 14 sfixed64, 15 sint32,
 * 16 sint64, 17 group; 18 to 35 the lists of these; 35 to 48 the packed lists of the numeric
 * types; 49 a group list. Oneofs and maps are not supported.
 */
public final class SchemaFactory<T> implements MessageSchema2<T> {
    public final Object defaultInstance;
    public final FieldInfos newInstances;
    /**
     * List fields are merged and frozen through this accessor, addressed by their offsets.
     */
    public final FieldAccessor2 listAccessor;
    /**
     * Passed to StoreContext.mergeUnknownFields when two messages are merged.
     */
    public final TypeHolder<?, ?> unknownFields;
    public final boolean proto3;
    /**
     * The arrays from here on are parallel: entry i describes the i-th field in the order the info
     * string lists them.
     */
    public final int[] numbers;
    public final int[] types;
    /**
     * The type bits above the low byte, such as 0x100 required, 0x400 check initialized, 0x800
     * enum check and 0x1000 has-bit.
     */
    public final int[] extraBits;
    public final Field[] fields;
    /**
     * Memory offsets of the fields, used only for the listAccessor calls.
     */
    public final long[] offsets;
    /**
     * Null for a field without a has-bit; such a field's presence is judged from its value.
     */
    public final Field[] hasBitFields;
    public final int[] hasBitMasks;
    /**
     * Set only for message and group fields, both singular and list.
     */
    public final Class<?>[] messageClasses;
    /**
     * Null unless the field is an enum with a check.
     */
    public final IntFilter[] enumChecks;

    public SchemaFactory(RawMessageInfo info, FieldInfos newInstances, FieldAccessor2 listAccessor,
            TypeHolder<?, ?> unknownFields) {
        this.defaultInstance = info.defaultInstance;
        this.newInstances = newInstances;
        this.listAccessor = listAccessor;
        this.unknownFields = unknownFields;
        this.proto3 = info.getSyntax() == 2;
        Class<?> messageClass = info.defaultInstance.getClass();
        String chars = info.info;
        int[] next = {0};
        // The flags number is skipped.
        readNumber(chars, next);
        int fieldCount = readNumber(chars, next);
        int oneofCount = 0;
        if (fieldCount != 0) {
            oneofCount = readNumber(chars, next);
            // The has-bit word count in the string is skipped; it is recomputed below from the
            // has-bit indexes.
            readNumber(chars, next);
            // Skips the six counts that follow: lowest and highest field number, entry count, and
            // the map, repeated and check-initialized counts.
            for (int i = 0; i < 6; i++) {
                readNumber(chars, next);
            }
        }
        // With no oneofs, the objects array starts directly with the names of the has-bit words,
        // which the positions below rely on.
        if (oneofCount != 0) {
            throw new IllegalArgumentException("Oneof fields are not supported: " + messageClass.getName());
        }
        numbers = new int[fieldCount];
        types = new int[fieldCount];
        extraBits = new int[fieldCount];
        fields = new Field[fieldCount];
        offsets = new long[fieldCount];
        hasBitFields = new Field[fieldCount];
        hasBitMasks = new int[fieldCount];
        messageClasses = new Class<?>[fieldCount];
        enumChecks = new IntFilter[fieldCount];
        Object[] objects = info.objects;
        int hasBitWords = 0;
        int position = 0;
        int[] hasBitIndexes = new int[fieldCount];
        for (int i = 0; i < fieldCount; i++) {
            numbers[i] = readNumber(chars, next);
            int typeWithExtraBits = readNumber(chars, next);
            // Example: 0x1409 is type 9 (message) with a has-bit (0x1000) and an initialization
            // check (0x400).
            int type = typeWithExtraBits & 0xFF;
            // Types from 50 up, such as maps, are refused when the schema is built rather than
            // when a message is parsed.
            if (type >= 50) {
                throw new IllegalArgumentException("Field type " + type + " is not supported: " + messageClass.getName());
            }
            types[i] = type;
            extraBits[i] = typeWithExtraBits & ~0xFF;
            hasBitIndexes[i] = -1;
            // A has-bit index is read only for singular types (17 and below); a list type never
            // consumes one, even if 0x1000 is set.
            if ((typeWithExtraBits & 0x1000) != 0 && type <= 17) {
                hasBitIndexes[i] = readNumber(chars, next);
                // Example: has-bit index 33 lies in word 33 / 32 = 1, so at least 2 words are
                // needed.
                hasBitWords = Math.max(hasBitWords, hasBitIndexes[i] / 32 + 1);
            }
        }
        // The first hasBitWords objects name the has-bit words, so field names start right after
        // them.
        position = hasBitWords;
        for (int i = 0; i < fieldCount; i++) {
            // Each field takes its name, then possibly a class or enum check right after it, so
            // position must advance in exactly this order.
            fields[i] = reflectField(messageClass, (String) objects[position++]);
            offsets[i] = UnsafeMemory.MEMORY.objectFieldOffset(fields[i]);
            int type = types[i];
            // A singular message takes its class from the Java field's declared type, while a
            // message or group list takes it from the next object, because its field is declared
            // as a List.
            if (type == 9 || type == 17) {
                messageClasses[i] = fields[i].getType();
            } else if (type == 27 || type == 49) {
                messageClasses[i] = (Class<?>) objects[position++];
            } else if ((type == 12 || type == 30 || type == 44) && (extraBits[i] & 0x800) != 0) {
                enumChecks[i] = (IntFilter) objects[position++];
            }
            if (hasBitIndexes[i] >= 0) {
                // Example: has-bit index 33 uses the word named objects[1] and mask 1 << 1 = 2.
                hasBitFields[i] = reflectField(messageClass, (String) objects[hasBitIndexes[i] / 32]);
                hasBitMasks[i] = 1 << (hasBitIndexes[i] % 32);
            }
        }
    }

    /**
     * The schema of the message that info describes.
     *
     * @throws IllegalArgumentException for a message with extensions, oneofs or maps
     */
    public static <T> MessageSchema2<T> newSchema(MessageInfo info, FieldInfos newInstances,
            FieldAccessor2 listAccessor, TypeHolder<?, ?> unknownFields, ExtensionSchemaBase<?> extensions,
            MapFactories maps) {
        // Extendable messages are refused before the cast below.
        if (info.getDefaultInstance() instanceof ExtendableMessage) {
            throw new IllegalArgumentException("Extensions are not supported");
        }
        // The cast needs info to be a RawMessageInfo.
        return new SchemaFactory<T>((RawMessageInfo) info, newInstances, listAccessor, unknownFields);
    }

    /**
     * Chars below 0xD800 are the number itself. A char from 0xD800 up adds its low 13 bits, least
     * significant first, and the first char below 0xD800 ends the number, shifted above them.
     * Example: 0xD801 then 0x0002 gives 1 | (2 << 13) = 16385. next[0] is advanced past every char
     * read.
     */
    private static int readNumber(String chars, int[] next) {
        char c = chars.charAt(next[0]++);
        if (c < 0xD800) {
            return c;
        }
        int result = c & 0x1FFF;
        int shift = 13;
        while ((c = chars.charAt(next[0]++)) >= 0xD800) {
            result |= (c & 0x1FFF) << shift;
            shift += 13;
        }
        return result | (c << shift);
    }

    /**
     * Searches the class, then each superclass in turn, and makes the field accessible so that
     * private fields can be read and written; a name found nowhere is an IllegalArgumentException.
     */
    private static Field reflectField(Class<?> messageClass, String name) {
        for (Class<?> type = messageClass; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field " + name + " not found in " + messageClass.getName());
    }

    /**
     * Field.get boxes primitive fields, which is why callers cast the result to Integer, Double
     * and so on.
     */
    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks up the schema by the value's runtime class, so a nested message is handled by its own
     * schema.
     */
    private static MessageSchema2 schemaOf(Object message) {
        return SchemaRegistry.DEFAULT.schemaFor(message.getClass());
    }

    /** The scalar type that the list type holds. */
    private static int elementType(int type) {
        // Examples: 27 (message list) gives 9, 30 (enum list) and 44 (packed enum list) both give
        // 12, 38 gives 3, and 49 gives 17.
        if (type >= 35 && type <= 42) {
            return type - 35;
        }
        if (type >= 43 && type <= 48) {
            return type - 32;
        }
        if (type == 49) {
            return 17;
        }
        return type - 18;
    }

    /**
     * Zig-zag keeps small magnitudes small as unsigned varints: 0 gives 0, -1 gives 1, 1 gives 2,
     * and -2 gives 3.
     */
    private static int zigZag32(int value) {
        return (value << 1) ^ (value >> 31);
    }

    private static long zigZag64(long value) {
        return (value << 1) ^ (value >> 63);
    }

    private static boolean isList(int type) {
        return type >= 18;
    }

    /**
     * Only 35 to 48 are packed; the other list types, 18 to 34 and 49, write one tag per element.
     */
    private static boolean isPacked(int type) {
        return type >= 35 && type <= 48;
    }

    /**
     * Standard protobuf wire types: 1 is fixed 64-bit, 5 fixed 32-bit, 2 length-delimited and 3
     * start group; every other type, bool and enum included, is a varint (0).
     */
    private static int wireType(int type) {
        switch (type) {
            case 0: case 5: case 14:
                return 1;
            case 1: case 6: case 13:
                return 5;
            case 8: case 9: case 10:
                return 2;
            case 17:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * With a has-bit, the bit decides presence. Without one, a field is present only when it
     * differs from its default: a non-null message, true, a non-empty string or bytes, or a
     * nonzero number.
     */
    private boolean isPresent(int i, Object message) {
        if (hasBitFields[i] != null) {
            return ((Integer) get(hasBitFields[i], message) & hasBitMasks[i]) != 0;
        }
        Object value = get(fields[i], message);
        switch (types[i]) {
            case 9: case 17:
                return value != null;
            case 7:
                return (Boolean) value;
            case 8:
                return !((String) value).isEmpty();
            case 10:
                return ((ByteString) value).size() != 0;
            case 0:
                // Raw bits are compared, so -0.0 counts as present while 0.0 does not.
                return Double.doubleToRawLongBits((Double) value) != 0;
            case 1:
                return Float.floatToRawIntBits((Float) value) != 0;
            default:
                return ((Number) value).longValue() != 0;
        }
    }

    /**
     * A field without a has-bit needs nothing here, because its presence is read back from its
     * value.
     */
    private void setPresent(int i, Object message) {
        if (hasBitFields[i] != null) {
            set(hasBitFields[i], message, (Integer) get(hasBitFields[i], message) | hasBitMasks[i]);
        }
    }

    @Override
    public final void writeTo(T message, ProtoWriter2 writer) throws IOException {
        // Known fields are written in index order, and the unknown fields kept by the message are
        // appended after them.
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            if (!isList(type)) {
                if (isPresent(i, message)) {
                    writeField(writer, numbers[i], type, get(fields[i], message));
                }
                continue;
            }
            List<?> list = (List<?>) get(fields[i], message);
            // An empty list writes nothing, not even an empty packed field.
            if (list.isEmpty()) {
                continue;
            }
            int elementType = elementType(type);
            if (isPacked(type)) {
                // The payload size is summed first, because the length prefix goes before the
                // values.
                int size = 0;
                for (Object element : list) {
                    size += valueSize(elementType, element);
                }
                // The tag carries wire type 2; for example, field 4 gives 4 << 3 | 2 = 34.
                writer.output.writeUInt32NoTag(numbers[i] << 3 | 2);
                writer.output.writeUInt32NoTag(size);
                for (Object element : list) {
                    writeValue(writer.output, elementType, element);
                }
            } else {
                for (Object element : list) {
                    writeField(writer, numbers[i], elementType, element);
                }
            }
        }
        ((GeneratedMessage) message).unknownFields.writeTo(writer.output);
    }

    private static void writeField(ProtoWriter2 writer, int number, int type, Object value) throws IOException {
        switch (type) {
            case 0: writer.writeDoubleField(number, (Double) value); break;
            case 1: writer.writeFloatField(number, (Float) value); break;
            case 2: writer.writeInt64Field(number, (Long) value); break;
            case 3: writer.writeUInt64Field(number, (Long) value); break;
            case 5: writer.writeFixed64Field(number, (Long) value); break;
            case 6: writer.writeFixed32Field(number, (Integer) value); break;
            case 7: writer.writeBoolField(number, (Boolean) value); break;
            case 8: writer.output.writeString(number, (String) value); break;
            // A message is written through the schema of its own class.
            case 9: writer.writeMessageField(number, value, schemaOf(value)); break;
            case 10: writer.output.writeBytes(number, (ByteString) value); break;
            case 11: writer.writeUInt32Field(number, (Integer) value); break;
            case 13: writer.writeSFixed32Field(number, (Integer) value); break;
            case 14: writer.writeSFixed64Field(number, (Long) value); break;
            case 15: writer.writeSInt32Field(number, (Integer) value); break;
            case 16: writer.writeSInt64Field(number, (Long) value); break;
            case 17: writer.writeGroupField(number, value, schemaOf(value)); break;
            default:
                // int32 and enum: negative values are sign-extended to ten bytes.
                writer.output.writeUInt32NoTag(number << 3);
                writer.output.writeRawInt32NoTag((Integer) value);
                break;
        }
    }

    /** Writes a numeric value of a packed list, without tag. */
    private static void writeValue(ProtoWriter output, int type, Object value) throws IOException {
        switch (type) {
            case 0: output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) value)); break;
            case 1: output.writeFixed32NoTag(Float.floatToRawIntBits((Float) value)); break;
            case 2: case 3: output.writeUInt64NoTag((Long) value); break;
            case 5: case 14: output.writeFixed64NoTag((Long) value); break;
            case 6: case 13: output.writeFixed32NoTag((Integer) value); break;
            // A bool is always one byte, 0 or 1.
            case 7: output.writeRawByte((Boolean) value ? (byte) 1 : (byte) 0); break;
            case 11: output.writeUInt32NoTag((Integer) value); break;
            case 15: output.writeUInt32NoTag(zigZag32((Integer) value)); break;
            case 16: output.writeUInt64NoTag(zigZag64((Long) value)); break;
            // int32 and enum values take this branch.
            default: output.writeRawInt32NoTag((Integer) value); break;
        }
    }

    /** The size of a value without its tag. */
    private static int valueSize(int type, Object value) {
        // Fixed types have constant sizes; varint sizes depend on the value, and sint values are
        // sized after zig-zag so the size matches what writeValue writes.
        switch (type) {
            case 0: case 5: case 14:
                return 8;
            case 1: case 6: case 13:
                return 4;
            case 7:
                return 1;
            case 2: case 3:
                return ProtoWriter.computeUInt64SizeNoTag((Long) value);
            case 8:
                return ProtoWriter.computeStringSize((String) value);
            case 9:
                return ProtoWriter.computeMessageSize((MessageInfo2) value, schemaOf(value));
            case 10:
                return ProtoWriter.computeLengthDelimited((ByteString) value);
            case 11:
                return ProtoWriter.computeVarintSize((Integer) value);
            case 15:
                return ProtoWriter.computeVarintSize(zigZag32((Integer) value));
            case 16:
                return ProtoWriter.computeUInt64SizeNoTag(zigZag64((Long) value));
            default:
                return ProtoWriter.computeUInt32SizeNoTag((Integer) value);
        }
    }

    /**
     * A group is sized through computeMessageFieldSize; every other value is its tag size plus its
     * value size.
     */
    private static int fieldSize(int number, int type, Object value) {
        if (type == 17) {
            return ProtoWriter.computeMessageFieldSize(number, (MessageInfo2) value, schemaOf(value));
        }
        return ProtoWriter.computeTagSize(number) + valueSize(type, value);
    }

    @Override
    public final int getSerializedSize(T message) {
        // Follows the same steps and presence tests as writeTo, so the total matches the bytes it
        // writes.
        int size = 0;
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            if (!isList(type)) {
                if (isPresent(i, message)) {
                    size += fieldSize(numbers[i], type, get(fields[i], message));
                }
                continue;
            }
            List<?> list = (List<?>) get(fields[i], message);
            if (list.isEmpty()) {
                continue;
            }
            int elementType = elementType(type);
            if (isPacked(type)) {
                int dataSize = 0;
                for (Object element : list) {
                    dataSize += valueSize(elementType, element);
                }
                // Example: an int64 list 1, 2, 300 as field 5 has 1 + 1 + 2 = 4 data bytes, so it
                // costs 1 tag byte, 1 length byte and the 4 data bytes, 6 in all.
                size += ProtoWriter.computeTagSize(numbers[i]) + ProtoWriter.computeVarintSize(dataSize) + dataSize;
            } else {
                for (Object element : list) {
                    size += fieldSize(numbers[i], elementType, element);
                }
            }
        }
        return size + ((GeneratedMessage) message).unknownFields.getSerializedSize();
    }

    @Override
    public final void mergeFrom(T message, T other) {
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            if (isList(type)) {
                // List fields are handed to mergeLists at the field's offset, whether or not the
                // other message's list is empty.
                listAccessor.mergeLists(message, other, offsets[i]);
                continue;
            }
            // A field the other message does not have leaves this message's value as it is.
            if (!isPresent(i, other)) {
                continue;
            }
            Object theirs = get(fields[i], other);
            // When both messages hold a sub-message, the other's is merged into a builder copy of
            // this one's, and the built result replaces it, so the earlier sub-message object is
            // not changed.
            if (type == 9 || type == 17) {
                Object mine = get(fields[i], message);
                if (mine != null) {
                    GeneratedBuilder builder = (GeneratedBuilder) ((GeneratedMessage) mine).tryToBuilder();
                    builder.mergeFrom((GeneratedMessage) theirs);
                    theirs = builder.buildPartial();
                }
            }
            set(fields[i], message, theirs);
            // Marks the has-bit so the merged value is written and compared as present.
            setPresent(i, message);
        }
        // Unknown fields are merged last.
        StoreContext.mergeUnknownFields(unknownFields, message, other);
    }

    @Override
    public final boolean isInitialized(T message) {
        // A required field (0x100) that is absent fails at once; 0x400 then asks each nested
        // message's own schema, for every element of a list but for a singular field only when it
        // is present.
        for (int i = 0; i < types.length; i++) {
            if ((extraBits[i] & 0x100) != 0 && !isPresent(i, message)) {
                return false;
            }
            if ((extraBits[i] & 0x400) == 0) {
                continue;
            }
            if (isList(types[i])) {
                for (Object element : (List<?>) get(fields[i], message)) {
                    if (!schemaOf(element).isInitialized(element)) {
                        return false;
                    }
                }
            } else if (isPresent(i, message)) {
                Object value = get(fields[i], message);
                if (!schemaOf(value).isInitialized(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final T newInstance() {
        // New instances come from the factory, based on the default instance.
        return (T) newInstances.newInstance(defaultInstance);
    }

    @Override
    public final boolean valuesEqual(T message, T other) {
        for (int i = 0; i < types.length; i++) {
            // Presence is compared only for fields with a has-bit, so a field explicitly set to
            // its default differs from one never set.
            if (hasBitFields[i] != null && isPresent(i, message) != isPresent(i, other)) {
                return false;
            }
            // Values are compared with their own equals, lists element by element through
            // List.equals.
            if (!Objects.equals(get(fields[i], message), get(fields[i], other))) {
                return false;
            }
        }
        return ((GeneratedMessage) message).unknownFields.equals(((GeneratedMessage) other).unknownFields);
    }

    @Override
    public final int computeHashCode(T message) {
        int hash = 0;
        for (int i = 0; i < types.length; i++) {
            // Combines every field's hash in index order with multiplier 53, then the unknown
            // fields, so messages that valuesEqual accepts give the same hash.
            hash = hash * 53 + Objects.hashCode(get(fields[i], message));
        }
        return hash * 53 + ((GeneratedMessage) message).unknownFields.hashCode();
    }

    @Override
    public final void makeImmutable(T message) {
        // Each element of a message list is frozen before the list itself; a singular sub-message
        // is frozen only when present.
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            if (isList(type)) {
                if (type == 27 || type == 49) {
                    for (Object element : (List<?>) get(fields[i], message)) {
                        schemaOf(element).makeImmutable(element);
                    }
                }
                listAccessor.makeImmutable(message, offsets[i]);
            } else if ((type == 9 || type == 17) && isPresent(i, message)) {
                Object value = get(fields[i], message);
                schemaOf(value).makeImmutable(value);
            }
        }
        ((GeneratedMessage) message).unknownFields.isMutable = false;
    }

    @Override
    public final void parseFrom(T message, byte[] data, int position, int limit, MessageWriter registers)
            throws IOException {
        // -1 means no enclosing group; the message must use exactly the bytes up to limit, so
        // stopping early is an error.
        int end = parse(message, data, position, limit, -1, registers);
        if (end != limit) {
            throw new ConfigParseException("Failed to parse the message.");
        }
    }

    /** Reads fields up to limit, or up to the end-group tag of endGroup; returns where it stopped. */
    private int parse(Object message, byte[] data, int position, int limit, int endGroup, MessageWriter registers)
            throws IOException {
        // A one-element array serves as the out-parameter for each varint read.
        long[] value = new long[1];
        while (position < limit) {
            position = readVarint(data, position, limit, value);
            int tag = (int) value[0];
            // Example: tag 0x12 (18) is field 2 with wire type 2.
            int number = tag >>> 3;
            int wireType = tag & 7;
            // Only the end-group tag of the group being read ends this call; another end-group tag
            // goes to readUnknown, which rejects it.
            if (wireType == 4 && number == endGroup) {
                return position;
            }
            int i = indexOf(number);
            int type = i < 0 ? -1 : types[i];
            // A singular field is read only when the wire type matches its declared type; a
            // mismatch falls through to the unknown fields.
            if (i >= 0 && !isList(type) && wireType == wireType(type)) {
                position = readField(message, i, type, data, position, limit, registers);
            } else if (i >= 0 && isList(type) && wireType == 2 && wireType(elementType(type)) != 2) {
                position = readVarint(data, position, limit, value);
                int end = position + (int) value[0];
                // A negative length or one that runs past limit means the input was cut short.
                if (value[0] < 0 || end > limit) {
                    throw truncated();
                }
                while (position < end) {
                    position = readElement(message, i, elementType(type), data, position, end, registers);
                }
            } else if (i >= 0 && isList(type) && wireType == wireType(elementType(type))) {
                position = readElement(message, i, elementType(type), data, position, limit, registers);
            } else {
                // Unknown numbers and wrong wire types are kept as unknown fields so they are
                // written back.
                position = readUnknown(message, tag, data, position, limit);
            }
        }
        // Input that ends inside a group with no end-group tag is an error.
        if (endGroup != -1) {
            throw new ConfigParseException("Protocol message end-group tag did not match expected tag.");
        }
        return position;
    }

    /**
     * Linear scan over the field numbers; the first match wins and -1 means the number is unknown.
     */
    private int indexOf(int number) {
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == number) {
                return i;
            }
        }
        return -1;
    }

    private int readField(Object message, int i, int type, byte[] data, int position, int limit,
            MessageWriter registers) throws IOException {
        Object[] result = new Object[1];
        if (type == 9 || type == 17) {
            Object child = get(fields[i], message);
            // A message read again merges into the one read before, on a mutable copy.
            child = child == null ? schemaOfClass(messageClasses[i]).newInstance()
                    : ((GeneratedBuilder) ((GeneratedMessage) child).tryToBuilder()).instance;
            position = readMessage(child, type, numbers[i], data, position, limit, registers);
            set(fields[i], message, child);
            setPresent(i, message);
            return position;
        }
        position = readValue(type, data, position, limit, result);
        // An enum value that its check rejects is kept in the unknown fields as a varint (tag
        // number << 3) and the field is left unchanged.
        if (type == 12 && enumChecks[i] != null && !enumChecks[i].test((Integer) result[0])) {
            storeUnknown(message, numbers[i] << 3, Long.valueOf((Integer) result[0]));
            return position;
        }
        set(fields[i], message, result[0]);
        setPresent(i, message);
        return position;
    }

    private int readElement(Object message, int i, int type, byte[] data, int position, int limit,
            MessageWriter registers) throws IOException {
        Object[] result = new Object[1];
        if (type == 9 || type == 17) {
            Object child = schemaOfClass(messageClasses[i]).newInstance();
            position = readMessage(child, type, numbers[i], data, position, limit, registers);
            result[0] = child;
        } else {
            position = readValue(type, data, position, limit, result);
            if (type == 12 && enumChecks[i] != null && !enumChecks[i].test((Integer) result[0])) {
                storeUnknown(message, numbers[i] << 3, Long.valueOf((Integer) result[0]));
                return position;
            }
        }
        // The list may be immutable, such as a shared empty list; it is then replaced by a mutable
        // copy with room for 10 elements when empty, otherwise twice its size (4 becomes 8).
        ProtoList list = (ProtoList) get(fields[i], message);
        if (!list.isMutable()) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            set(fields[i], message, list);
        }
        list.add(result[0]);
        return position;
    }

    private int readMessage(Object child, int type, int number, byte[] data, int position, int limit,
            MessageWriter registers) throws IOException {
        SchemaFactory<Object> schema = (SchemaFactory<Object>) schemaOf(child);
        // A group is parsed in place until the end-group tag with its own number; a message is
        // length-prefixed and is parsed only within that slice.
        if (type == 17) {
            return schema.parse(child, data, position, limit, number, registers);
        }
        long[] value = new long[1];
        position = readVarint(data, position, limit, value);
        int end = position + (int) value[0];
        if (value[0] < 0 || end > limit) {
            throw truncated();
        }
        // parseFrom must use the whole slice, so a nested message that ends early fails; parsing
        // resumes after the slice.
        schema.parseFrom(child, data, position, end, registers);
        return end;
    }

    private static MessageSchema2 schemaOfClass(Class<?> type) {
        return SchemaRegistry.DEFAULT.schemaFor(type);
    }

    private static int readValue(int type, byte[] data, int position, int limit, Object[] result)
            throws IOException {
        long[] value = new long[1];
        // Fixed-width values are read little-endian by readFixed; all the others are varints,
        // apart from length-delimited strings and bytes.
        switch (type) {
            case 0:
                position = readFixed(data, position, limit, 8, value);
                result[0] = Double.longBitsToDouble(value[0]);
                return position;
            case 1:
                position = readFixed(data, position, limit, 4, value);
                result[0] = Float.intBitsToFloat((int) value[0]);
                return position;
            case 5: case 14:
                position = readFixed(data, position, limit, 8, value);
                result[0] = value[0];
                return position;
            case 6: case 13:
                position = readFixed(data, position, limit, 4, value);
                result[0] = (int) value[0];
                return position;
            case 8: case 10: {
                position = readVarint(data, position, limit, value);
                int end = position + (int) value[0];
                if (value[0] < 0 || end > limit) {
                    throw truncated();
                }
                // The bytes are copied, so the value does not share the input array.
                byte[] bytes = java.util.Arrays.copyOfRange(data, position, end);
                result[0] = type == 8 ? new String(bytes, Internal.UTF_8) : new LiteralByteString(bytes);
                return end;
            }
            default:
                position = readVarint(data, position, limit, value);
                long raw = value[0];
                switch (type) {
                    case 2: case 3:
                        result[0] = raw;
                        break;
                    case 7:
                        result[0] = raw != 0;
                        break;
                    case 15:
                        result[0] = ZigZag.decodeInt((int) raw);
                        break;
                    case 16:
                        result[0] = ZigZag.decodeLong(raw);
                        break;
                    default:
                        // int32, uint32 and enum keep the low 32 bits of the varint.
                        result[0] = (int) raw;
                        break;
                }
                return position;
        }
    }

    /**
     * The value is added to the message's mutable unknown fields under the full tag.
     */
    private static void storeUnknown(Object message, int tag, Object value) {
        ((TypeChecker) StoreContext.liteTypes).getMutable(message).storeField(tag, value);
    }

    private int readUnknown(Object message, int tag, byte[] data, int position, int limit) throws IOException {
        long[] value = new long[1];
        // Each value is stored by its wire type; start group (3), end group (4) and the unused
        // codes 6 and 7 throw InvalidWireTypeException.
        switch (tag & 7) {
            case 0:
                position = readVarint(data, position, limit, value);
                storeUnknown(message, tag, value[0]);
                return position;
            case 1:
                position = readFixed(data, position, limit, 8, value);
                storeUnknown(message, tag, value[0]);
                return position;
            case 2: {
                position = readVarint(data, position, limit, value);
                int end = position + (int) value[0];
                if (value[0] < 0 || end > limit) {
                    throw truncated();
                }
                storeUnknown(message, tag, new LiteralByteString(java.util.Arrays.copyOfRange(data, position, end)));
                return end;
            }
            case 5:
                position = readFixed(data, position, limit, 4, value);
                storeUnknown(message, tag, (int) value[0]);
                return position;
            default:
                throw new InvalidWireTypeException();
        }
    }

    private static ConfigParseException truncated() {
        return new ConfigParseException("While parsing a protocol message, the input ended unexpectedly "
                + "in the middle of a field.");
    }

    /**
     * Takes 7 bits per byte, least significant first; a byte with its high bit clear (b >= 0 as a
     * signed byte) ends the number. Example: 0xAC 0x02 gives 0x2C | (2 << 7) = 300. After 10 bytes
     * (shift past 63) the varint is malformed.
     */
    private static int readVarint(byte[] data, int position, int limit, long[] value) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw truncated();
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                value[0] = result;
                return position;
            }
        }
        throw new ConfigParseException("CodedInputStream encountered a malformed varint.");
    }

    /**
     * The bounds are checked before any byte is read, and the bytes are assembled little-endian:
     * 0x01 0x00 0x00 0x00 gives 1.
     */
    private static int readFixed(byte[] data, int position, int limit, int size, long[] value) throws IOException {
        if (limit - position < size) {
            throw truncated();
        }
        long result = 0;
        for (int i = 0; i < size; i++) {
            result |= (long) (data[position + i] & 0xFF) << (8 * i);
        }
        value[0] = result;
        return position + size;
    }
}

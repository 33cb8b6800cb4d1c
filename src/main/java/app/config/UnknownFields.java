/*
 * Keeps unknown fields in two parallel arrays, tags and values, of which the first count slots are
 * in use. newInstance and mutableCopyOf give mutable sets that storeField appends to, while EMPTY
 * is immutable and rejects additions. getSerializedSize and writeTo both pick the encoding from
 * the wire type in the tag's low three bits, so each value's class must match it: Long for 0 and
 * 1, ByteString for 2, Integer for 5. getSerializedSize caches its result and storeField does not
 * clear the cache, so read the size only after the last field is stored.
 */
package app.config;

import java.io.IOException;
import java.util.Arrays;

/**
 * The fields of a message that its schema does not know, kept as read (tag and value) so that
 * writing the message gives them back.
 */
public final class UnknownFields {
    /** The shared empty set; immutable. */
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);

    /**
     * Slots in use; the arrays may be longer, so loops stop at count, not at tags.length.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * -1 means not yet computed.
     */
    public int memoizedSize = -1;
    public boolean isMutable;

    public UnknownFields(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    /** A new, empty, mutable set. */
    public static UnknownFields newInstance() {
        // Starts with room for eight fields before storeField must grow the arrays.
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /** A mutable set with the fields of first followed by those of second. */
    public static UnknownFields mutableCopyOf(UnknownFields first, UnknownFields second) {
        int count = first.count + second.count;
        // copyOf keeps first's fields at 0 to first.count - 1, and second's go after them; with 2
        // and 3 fields, second's land at 2 to 4 of 5 slots.
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFields(count, tags, values, true);
    }

    /**
     * Adds a field: a Long for a varint or fixed64, an Integer for a fixed32, a ByteString for a
     * length-delimited value.
     */
    public void storeField(int tag, Object value) {
        // EMPTY and any set built with isMutable false end up here.
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Copies from mutableCopyOf are exactly full, so the next store grows them: 2 fields
            // grow to 8 slots, 5 to 10.
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            size += ProtoWriter.computeVarintSize(tag);
            // Wire types 3, 4, 6 and 7 are not stored here and throw.
            switch (tag & 7) {
                case 0:
                    size += ProtoWriter.computeUInt64SizeNoTag((Long) values[i]);
                    break;
                case 1:
                    size += 8;
                    break;
                case 2:
                    size += ProtoWriter.computeLengthDelimited((ByteString) values[i]);
                    break;
                case 5:
                    size += 4;
                    break;
                default:
                    throw new IllegalStateException("Invalid wire type " + (tag & 7));
            }
        }
        memoizedSize = size;
        return size;
    }

    public void writeTo(ProtoWriter output) throws IOException {
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // The tag is written as a varint, matching computeVarintSize in getSerializedSize.
            output.writeUInt32NoTag(tag);
            switch (tag & 7) {
                case 0:
                    output.writeUInt64NoTag((Long) values[i]);
                    break;
                case 1:
                    output.writeFixed64NoTag((Long) values[i]);
                    break;
                case 2: {
                    ByteString bytes = (ByteString) values[i];
                    // A length prefix, then the bytes one at a time; the value must be a
                    // LiteralByteString for the cast to hold.
                    output.writeUInt32NoTag(bytes.size());
                    for (int j = 0; j < bytes.size(); j++) {
                        output.writeRawByte(((LiteralByteString) bytes).byteAt(j));
                    }
                    break;
                }
                case 5:
                    output.writeFixed32NoTag((Integer) values[i]);
                    break;
                default:
                    throw new IllegalStateException("Invalid wire type " + (tag & 7));
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields other = (UnknownFields) obj;
        // Order matters: the same fields stored in another order are not equal.
        if (count != other.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // Values compare by equals, so a Long 5 and an Integer 5 differ.
            if (tags[i] != other.tags[i] || !values[i].equals(other.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes count, tags and values in the same order that equals compares them, so equal sets
        // hash alike.
        int hash = 17 * 31 + count;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
            hash = hash * 31 + values[i].hashCode();
        }
        return hash;
    }
}

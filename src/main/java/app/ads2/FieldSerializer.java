/*
 * Abstract schema for unknown protobuf fields. Subclasses create, fetch and attach builders.
 * parseField reads one tagged value from a StreamReader into an UnknownFieldSet builder and
 * recurses for groups.
 */
package app.ads2;

import java.io.IOException;

public abstract class FieldSerializer<T, B> {
    public abstract B newBuilder();

    public abstract B toBuilder(Object obj);

    public abstract void setBuilder(Object obj, B b);

    public abstract boolean readDone(StreamReader streamReader);

    public FieldSerializer() {
    }

    /**
     * Returns true when a field was consumed and false on an end-group tag, which tells an
     * enclosing group loop to stop.
     */
    public final boolean parseField(B b, StreamReader streamReader) throws IOException {
        int tag = streamReader.tag;
        // i is the field number: the tag shifted past its three wire-type bits, so tag 26 gives
        // field 3 with wire type 2.
        int i = tag >>> 3;
        // The low three bits of the tag hold the wire type.
        switch (streamReader.tag & 7) {
            // Wire type 0 is a varint, stored boxed as a Long.
            case 0:
                ((UnknownFieldSet) b).addField(tag, Long.valueOf(streamReader.readVarint()));
                return true;
            // Wire type 1 is a fixed 64-bit value.
            case 1:
                ((UnknownFieldSet) b).addField(tag, Long.valueOf(streamReader.readFixed64()));
                return true;
            // Wire type 2 is length-delimited and stored as bytes.
            case 2:
                ((UnknownFieldSet) b).addField(tag, streamReader.readBytes());
                return true;
            // Wire type 3 starts a group, whose nested fields are parsed into a fresh set.
            case 3:
                UnknownFieldSet create = UnknownFieldSet.create();
                // Expected end-group tag for the same field; field 3 gives (3 << 3) | 4 = 28.
                int i2 = (i << 3) | 4;
                // The loop stops at the Integer.MAX_VALUE tag or when a nested parse returns false
                // on an end-group tag.
                while (streamReader.getTag() != Integer.MAX_VALUE && parseField((B) create, streamReader)) {
                }
                // If the tag that ended the loop is not this group's end tag, the input is
                // rejected.
                if (i2 == streamReader.tag) {
                    // The nested set is frozen before it is attached to the parent.
                    create.mutable = false;
                    ((UnknownFieldSet) b).addField(tag, create);
                    return true;
                }
                throw InvalidProtocolBufferException.invalidEndTag();
            // End-group consumes nothing, so the caller can compare the current tag itself.
            case 4:
                return false;
            // Wire type 5 is a fixed 32-bit value, stored boxed as an Integer.
            case 5:
                ((UnknownFieldSet) b).addField(tag, Integer.valueOf(streamReader.readFixed32()));
                return true;
            // Wire types 6 and 7 are not defined and are rejected.
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }
}

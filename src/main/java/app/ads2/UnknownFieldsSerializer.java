package app.ads2;

/** Reads a message's unknown fields into its UnknownFieldSet (ProtoMessage6.unknownFields). */
public final class UnknownFieldsSerializer extends FieldSerializer<UnknownFieldSet, UnknownFieldSet> {
    @Override
    public final UnknownFieldSet newBuilder() {
        return UnknownFieldSet.create();
    }

    /** The message's own set, made mutable first if it still holds the shared EMPTY one. */
    @Override
    public final UnknownFieldSet toBuilder(Object message) {
        ProtoMessage6 generatedMessage = (ProtoMessage6) message;
        UnknownFieldSet fields = generatedMessage.unknownFields;
        if (fields == UnknownFieldSet.EMPTY) {
            fields = UnknownFieldSet.create();
            generatedMessage.unknownFields = fields;
        }
        return fields;
    }

    @Override
    public final void setBuilder(Object message, UnknownFieldSet fields) {
        ((ProtoMessage6) message).unknownFields = fields;
    }

    /** Unknown fields are kept, never dropped. */
    @Override
    public final boolean readDone(StreamReader streamReader) {
        return false;
    }
}

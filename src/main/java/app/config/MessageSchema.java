/*
 * Message schema that works through each message's unknown-field set. Size, hash code and equality
 * come from the GeneratedMessage's unknownFields, and merging goes through StoreContext. New
 * instances are built as partial messages from messageInfo's builder. When messageInfo is an
 * ExtendableMessage, hasExtensions is set and the size, hash, equality and merge paths also
 * consult fieldSource. typeHolder is checked for null before the unknown fields are read.
 */
package app.config;

import java.io.IOException;

public final class MessageSchema<T> implements MessageSchema2<T> {    public final MessageInfo2 messageInfo;    public final boolean hasExtensions;    public final TypeHolder<?, ?> typeHolder;    public final ExtensionSchemaBase<?> fieldSource;    public MessageSchema(TypeHolder<?, ?> typeHolder, ExtensionSchemaBase<?> fieldSource, MessageInfo2 messageInfo) {
        // fieldSource must not be null; a null one aborts construction.
        this.typeHolder = typeHolder;        this.hasExtensions = messageInfo instanceof ExtendableMessage;        if (fieldSource == null) {            throw null;        }            this.fieldSource = fieldSource;        this.messageInfo = messageInfo;    }


        @Override
        public final boolean isInitialized(T message) {
            fieldSource.getField(message);
            throw null;
        }

        @Override
        public final void writeTo(T message, ProtoWriter2 writer) throws IOException {
            fieldSource.getField(message);
            throw null;
        }

        @Override
        public final void mergeFrom(T message, T other) {
            StoreContext.mergeUnknownFields(this.typeHolder, message, other);
            if (hasExtensions) {
                fieldSource.getField(other);
                throw null;
            }
        }

        @Override
        public final void parseFrom(T message, byte[] data, int start, int limit, MessageWriter registers) throws IOException {
            GeneratedMessage generated = (GeneratedMessage)message;

            // EMPTY is a shared set, so the message gets its own instance before parsing could
            // record anything into it.
            if (generated.unknownFields == UnknownFields.EMPTY) {
                generated.unknownFields = UnknownFields.newInstance();
            }

            ExtendableMessage extendable = (ExtendableMessage)message;
            throw null;
        }

    @Override
    public final int getSerializedSize(T message) {
        if (typeHolder == null) {
            throw null;
        }
        UnknownFields unknownSet = ((GeneratedMessage) message).unknownFields;
        // A memoizedSize of -1 means the size has not been computed yet. The total is stored back
        // so later calls skip the loop.
        int computedSize = unknownSet.memoizedSize;
        if (computedSize == -1) {
            computedSize = 0;
            for(int i=0;i<unknownSet.count;++i) {
                // Shifting the tag right by 3 drops the wire type and keeps the field number; for
                // example, tag 42 gives field 5.
                int restOfField = unknownSet.tags[i] >>> 3;
                ByteString v = (ByteString) unknownSet.values[i];
                int sizeOfMessageSet = ProtoWriter.computeVarintSize(8);
                // Each field is sized as an item with tags for fields 1, 2 and 3. The values 8, 16
                // and 24 are those numbers shifted left by 3, and each takes one varint byte; the
                // field-1 tag is counted twice. The size also adds the field number and the
                // value's length prefix and bytes. For example, field 5 with a 10-byte value gives
                // 2 + 1 + 1 + 1 + 1 + 10 = 16 bytes.
                sizeOfMessageSet = (sizeOfMessageSet << 1) + ProtoWriter.computeVarintSize(16) + ProtoWriter.computeVarintSize(restOfField);
                int vSize = v.size();
                computedSize += (((sizeOfMessageSet + ProtoWriter.computeVarintSize(24) + ProtoWriter.computeVarintSize(vSize)) + vSize));
            }

            unknownSet.memoizedSize = computedSize;
        }

        if(this.hasExtensions) {
            this.fieldSource.getField(message);
            throw null;
        }

        return computedSize;
    }

    @Override
    public final int computeHashCode(T message) {
        int result = 0;
        if ((TypeChecker)typeHolder == null) {
           throw null;
       }
        result = ((GeneratedMessage)message).unknownFields.hashCode();


        if(this.hasExtensions) {
            this.fieldSource.getField(message);
            throw null;
        }

        return result;
    }

    @Override
    public final boolean valuesEqual(T message, T other) {
        TypeChecker typeChecker = ((TypeChecker)typeHolder);
        if (typeChecker == null) {
            throw null;
        }
        UnknownFields unknownsMessage = ((GeneratedMessage)message).unknownFields;

        if (typeChecker == null) {
            throw null;
        }

        // Two messages are unequal as soon as their unknown-field sets differ.
        if(!unknownsMessage.equals(((GeneratedMessage)other).unknownFields)) {
            return false;
        }

        if(this.hasExtensions) {
            this.fieldSource.getField(message);
            throw null;
        }

        return true;
    }

    @Override
    public final void makeImmutable(T message) {
        if ((TypeChecker) typeHolder == null) {
            throw null;
        }
        ((GeneratedMessage) message).unknownFields.isMutable = false;
        if (fieldSource != null) {
            ExtensionFields extensions = ((ExtendableMessage) message).extensions;
            throw null;
        }
        throw null;
    }


    @Override
    public final T newInstance() {
        // messageInfo is cast to GeneratedMessage, so it must be one.
        return (T) ((GeneratedBuilder) ((GeneratedMessage) messageInfo).createBuilder()).buildPartial();
    }
}
